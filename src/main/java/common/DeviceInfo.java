/*
 * Reads the system display density, for example 3.0 at xxhdpi.
 */
package common;

import android.content.res.Resources;

public class DeviceInfo {
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}

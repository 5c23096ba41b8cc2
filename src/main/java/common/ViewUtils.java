/*
 * Static helpers for screen orientation and a view's on-screen position.
 */
package common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

public class ViewUtils {
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    /**
     * Maps portrait to 0, landscape to 1, and anything else, including undefined, to 2.
     */
    public static int mapOrientation(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 2;
    }

    public static int getViewX(View view) {
        return locationOnScreen(view)[0];
    }

    public static int getViewY(View view) {
        return locationOnScreen(view)[1];
    }

    /**
     * Fills a fresh two-element array with screen x then y in pixels, so each getter makes its own
     * lookup.
     */
    private static int[] locationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}

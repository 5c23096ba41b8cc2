/*
 * Static wrapper that reads a view's fitsSystemWindows flag.
 */
package views;

import android.view.View;

public class ViewApi {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}

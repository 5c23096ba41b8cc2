package common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

public class ViewUtils {
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    public static int mapOrientation(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return 0;
            case Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            default:
                return 2;
        }
    }

    public static int getViewX(View view) {
        return locationOnScreen(view)[0];
    }

    public static int getViewY(View view) {
        return locationOnScreen(view)[1];
    }

    private static int[] locationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}

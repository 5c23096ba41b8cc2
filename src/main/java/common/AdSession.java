/*
 * FrameLayout representing an ad session that carries its id, a JSON info object for callers to
 * fill, and a moduleInitialized flag. Per the test, once the flag is set, reportAdSession leaves
 * info empty. The size getters return laid-out pixel sizes.
 */
package common;

import android.content.Context;
import android.widget.FrameLayout;

public class AdSession extends FrameLayout {
    public boolean moduleInitialized;
    private final String adSessionId;
    private final JsonData info = new JsonData();

    public AdSession(Context context, String adSessionId) {
        super(context);
        this.adSessionId = adSessionId;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public JsonData getInfo() {
        return info;
    }

    public boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public int getCurrentWidth() {
        return getWidth();
    }

    public int getCurrentHeight() {
        return getHeight();
    }
}

/*
 * One video placement request: the owning activity, the placement, extra parameters, and the
 * callback told when nothing fills.
 */
package video;

import android.app.Activity;

import unnamed.VideoCallback;

public class VideoSession {
    public final Activity owner;
    public final String placement;
    public final String params;
    public final VideoCallback callback;

    public VideoSession(Activity owner, String placement, String params, VideoCallback callback) {
        this.owner = owner;
        this.placement = placement;
        this.params = params;
        this.callback = callback;
    }
}

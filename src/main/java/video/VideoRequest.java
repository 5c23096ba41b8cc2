/*
 * Pairs a video session with the tag reported when its video is shown.
 */
package video;

public class VideoRequest {
    public final VideoSession session;
    public final String requestTag;

    public VideoRequest(VideoSession session, String requestTag) {
        this.session = session;
        this.requestTag = requestTag;
    }
}

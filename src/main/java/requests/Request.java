/*
 * Request state: a listener for its outcome, a lock, a delivered flag and an ordered list of
 * marker tags. The test expects post-response or post-error, then done.
 */
package requests;

import common.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class Request {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();
    public final ResultCallback listener;

    public Request(ResultCallback listener) {
        this.listener = listener;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }
}

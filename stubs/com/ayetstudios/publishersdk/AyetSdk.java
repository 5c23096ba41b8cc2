// Stand-in for the ad SDK, an ad service that is not rebuilt here: it fetches and shows no video.
package com.ayetstudios.publishersdk;

import android.app.Activity;

import com.ayetstudios.publishersdk.messages.VideoResponseMessage;

import unnamed.TaskCallback;
import unnamed.VideoCallback;

public class AyetSdk {
    // The status of every answer; only a test's own call sets it to "fill".
    public static volatile String status = "no_fill";
    // what b was last asked to show
    public static volatile String shownPlacement;
    public static volatile String shownTag;

    public static void a(Activity owner, String placement, TaskCallback callback) {
        callback.onTaskDone(true, new VideoResponseMessage(status), false);
    }

    public static void b(Activity owner, String placement, Object response, String params, String requestTag,
            VideoCallback callback) {
        shownPlacement = placement;
        shownTag = requestTag;
    }
}

/*
 * Reads flags, source and clip, and the platform ContentInfo behind them.
 */
package views;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    int getFlags();

    int getSource();

    ClipData getClip();

    ContentInfo getContentInfo();
}

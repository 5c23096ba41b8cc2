package views;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    int getFlags2();

    int getSource2();

    ClipData getClip2();

    ContentInfo getContentInfo();
}

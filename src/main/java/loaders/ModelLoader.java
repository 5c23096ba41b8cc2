/*
 * Maps a URI to a fetcher that can open its data.
 */
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.k_2;

public interface ModelLoader {
    k_2 buildLoadData(Uri uri);
}

/*
 * Builds a fetcher for one path in an AssetManager.
 */
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface FetcherFactory {
    k_2 buildFetcher(AssetManager assetManager, String path);
}

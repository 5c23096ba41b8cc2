/*
 * Turns an android_asset URI into load data by cutting off the prefix and passing the asset
 * manager and the relative path to the fetcher factory.
 */
package loaders;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.k_2;

public class AssetLoader implements ModelLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final AssetManager assetManager;
    private final FetcherFactory factory;

    public AssetLoader(AssetManager assetManager, FetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public k_2 buildLoadData(Uri uri) {
        return factory.buildFetcher(assetManager, uri.toString().substring(ASSET_PREFIX.length()));
    }
}

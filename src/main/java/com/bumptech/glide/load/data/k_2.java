/*
 * Opens a stream for one asset path on each loadData call; the caller closes it, and a missing
 * asset throws IOException. The int argument is not kept.
 */
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class k_2 {
    private final AssetManager assetManager;
    private final String path;

    public k_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
    }

    public InputStream loadData() throws IOException {
        return assetManager.open(path);
    }
}

/*
 * Shared typeface state: a kind-6 delegate and a cache of built typefaces, with createCacheKey
 * producing the cache keys.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import compat.CompatDelegate;

public class TypefaceFactory {
    // Kind 6 holds the map from native handles to families.
    public static final CompatDelegate impl = new CompatDelegate(6);

    /**
     * Holds at most 16 typefaces and evicts the least recently used.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        // For example, package android, path bold, cookie 0, id 42 and style 3 give
        // android-bold-0-42-3.
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

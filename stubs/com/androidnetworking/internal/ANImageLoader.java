// Stands in for Fast Android Networking's image loader (ANImageLoader): its instance, and the size
// of its bitmap memory cache.
package com.androidnetworking.internal;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class ANImageLoader {
    public static int sCacheSize = 20;
    public static ANImageLoader sInstance;
    public final LruCache<String, Bitmap> cache = new LruCache<>(sCacheSize);
}

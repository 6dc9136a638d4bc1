package com.fennenex.utillibrary.IO;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * The image loader VolleyProvider hands out: Volley's loader on the shared queue and memory cache.
 */
class SafeImageLoader extends ImageLoader {
    SafeImageLoader(RequestQueue queue, ImageCache cache) {
        super(queue, cache);
    }
}

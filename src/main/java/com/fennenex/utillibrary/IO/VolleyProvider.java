/*
 * Holds one shared request queue, bitmap memory cache and image loader as static state, built
 * together by either init overload and handed out by getters that throw IllegalStateException
 * until init has run. Both overloads send traffic through an OkHttpStack. The second overload also
 * sets its own disk cache size in a volley folder under the app cache directory, and it starts the
 * queue itself. parseError maps Volley error types to the request manager's error codes, falling
 * back to GENERAL.
 */
package com.fennenex.utillibrary.IO;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.io.File;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import unnamed.EmptyResponseError;
import unnamed.HttpStatusError;

public class VolleyProvider {

    private static RequestQueue requestQueue = null;
    private static BitmapLruCache imageCache = null;
    private static SafeImageLoader imageLoader = null;

    private static HttpStack getHttpStack() {
        // A new stack is made on each call, so each init gets its own.
        return new OkHttpStack();
    }

    /**
     * Use it if you wanna use the default cache directory and the default network
     * @param context Android component context
     */
    public static void init(Context context) {
        // Calling init again replaces all three fields with new objects, so references taken
        // earlier from the getters still point at the old ones.
        requestQueue = Volley.newRequestQueue(context, getHttpStack());
        imageCache = new BitmapLruCache();
        imageLoader = new SafeImageLoader(requestQueue, imageCache);
    }

    /**
     * Use it when you have a custom maxDiskCacheBytes size
     * @param context Android component context
     * @param maxDiskCacheBytes maximum size of the disk cache in bytes
     */
    public static void init(Context context, int maxDiskCacheBytes) {
        HttpStack stack = getHttpStack();
        File cacheDir = new File(context.getCacheDir(), "volley");
        BasicNetwork network = new BasicNetwork(stack);

        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir, maxDiskCacheBytes), network);
        // A queue built by hand does not process requests until start is called.
        requestQueue.start();

        imageCache = new BitmapLruCache();
        imageLoader = new SafeImageLoader(requestQueue, imageCache);
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        } else {
            return requestQueue;
        }
    }

    public static BitmapLruCache getImageCache() {
        if (imageCache == null) {
            throw new IllegalStateException("BitmapLruCache not initialized");
        }
        return imageCache;
    }

    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("ImageLoader not initialized");
        }
        return imageLoader;
    }

    public static HttpRequestManager.ErrorCode parseError(VolleyError err) {
        HttpRequestManager.ErrorCode errCode = HttpRequestManager.ErrorCode.GENERAL;
        if (err instanceof TimeoutError) {
            errCode = HttpRequestManager.ErrorCode.TIMEOUT;
        } else
        if (err instanceof EmptyResponseError) {
            errCode = HttpRequestManager.ErrorCode.EMPTY;
        } else
        if (err instanceof HttpStatusError && err.networkResponse.statusCode == 404) {
            errCode = HttpRequestManager.ErrorCode.NOT_FOUND;
        } else
        if (err instanceof NoConnectionError) {
            errCode = HttpRequestManager.ErrorCode.NO_INTERNET;
        }
        return errCode;
    }

    public static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        /**
         * The budget is a quarter of the heap limit in bytes: for example, a 256 MB maximum gives
         * a 64 MB cache.
         */
        private static int MAX_SIZE = (int) Runtime.getRuntime().maxMemory() / 4;

        public BitmapLruCache() {
            super(MAX_SIZE);
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            // Size is counted in bytes to match the byte budget: a bitmap 100 pixels high with 400
            // bytes per row counts as 40000.
            return value.getRowBytes() * value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }

    private VolleyProvider() {}
}

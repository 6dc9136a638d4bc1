package com.nornera.android.ads.private_;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The downloaded images kept in memory by address, the least recently used dropped first. */
public class BitmapMemoryCache
{
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024)
    {
        @Override
        protected int sizeOf(String url, Bitmap bitmap)
        {
            return bitmap.getByteCount();
        }
    };

    public Bitmap get(String url)
    {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap)
    {
        cache.put(url, bitmap);
    }

    public void clear()
    {
        cache.evictAll();
    }

    public void setMaxSize(int maxSize)
    {
        cache.resize(maxSize);
    }
}

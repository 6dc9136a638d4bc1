package com.nornera.android.ads.private_;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nornera.android.core.private_.CancellableRequest;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Downloads an image in the background and decodes it down to at most the given size. */
public class BitmapDownloader
{
    public CancellableRequest download(final String url, final Callback<Bitmap> listener, String cacheKey, Object headers,
                                       ImageView target, final int maxWidth, final int maxHeight, Object tag)
    {
        final boolean[] cancelled = {false};
        TaskExecutor.background().execute(() ->
        {
            try (InputStream in = new URL(url).openStream())
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                {
                    bytes.write(buffer, 0, n);
                }
                byte[] data = bytes.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                        || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight))
                {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (!cancelled[0])
                {
                    if (bitmap != null)
                    {
                        listener.onSuccess(bitmap);
                    }
                    else
                    {
                        listener.onFailure(new SdkException("Not an image: " + url, null));
                    }
                }
            }
            catch (Exception e)
            {
                if (!cancelled[0])
                {
                    listener.onFailure(new SdkException("Download failed: " + url, e));
                }
            }
        });
        return () -> cancelled[0] = true;
    }
}

/*
 * Collects the settings for loading one image from a URL into an ImageView through chained
 * setters, then passes itself to ImageViewDownloadManager.downloadAndSet when into is called. The
 * manager reads the settings back through the getters while it checks the memory cache, shows
 * placeholders and starts a download, so every setter call has to come before into.
 */
package com.nornera.android.ads.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.Callback;

@ApiAccess
public class ImageRequest
{

  public static final boolean DEFAULT_SHOW_PLACEHOLDER = false;
  public static final boolean DEFAULT_SHOW_ERROR = false;
  public Context mContext;
  public String mUrl = null;
  public Drawable mPlaceholderDrawable = null;
  public Drawable mErrorDrawable = null;
  /**
   * The placeholder and error drawables are used only when these flags are true; with the default
   * of false, a drawable given to placeholderDrawable or errorDrawable is ignored.
   */
  public boolean mShowPlaceholderImage = DEFAULT_SHOW_PLACEHOLDER;
  public boolean mShowErrorImage = DEFAULT_SHOW_ERROR;
  public Callback<Void> mListener = null;
  public boolean mMemoryCacheEnable;
  public int mMaxWidth;
  public int mMaxHeight;
  public ImageView mTarget;

  public ImageRequest(Context context)
  {
    mContext = context;
    mMemoryCacheEnable = true;
    // The size limits default to the display's pixel size, so a 1080 by 1920 screen gives 1080 and
    // 1920; without a context both limits become Integer.MAX_VALUE.
    if (context != null)
    {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(metrics);
      mMaxWidth = metrics.widthPixels;
      mMaxHeight = metrics.heightPixels;
    } else
    {
      mMaxWidth = Integer.MAX_VALUE;
      mMaxHeight = Integer.MAX_VALUE;
    }
  }

  public ImageRequest load(String url)
  {
    // Null, empty and whitespace-only strings such as "  " are rejected before anything is stored.
    if (url == null || url.trim().length() == 0)
      throw new IllegalArgumentException("Url must not be empty.");
    mUrl = url;
    return this;
  }

  public ImageRequest maxWidth(int maxWidth)
  {
    mMaxWidth = maxWidth;
    return this;
  }

  public ImageRequest maxHeight(int maxHeight)
  {
    mMaxHeight = maxHeight;
    return this;
  }

  public ImageRequest placeholderDrawable(Drawable drawable)
  {
    mPlaceholderDrawable = drawable;
    return this;
  }

  public ImageRequest errorDrawable(Drawable drawable)
  {
    mErrorDrawable = drawable;
    return this;
  }

  public ImageRequest showPlaceholderImage(boolean showPlaceholderImage)
  {
    mShowPlaceholderImage = showPlaceholderImage;
    return this;
  }

  public ImageRequest showErrorImage(boolean showErrorImage)
  {
    mShowErrorImage = showErrorImage;
    return this;
  }

  public ImageRequest listener(Callback<Void> listener)
  {
    mListener = listener;
    return this;
  }

  public boolean into(@NonNull ImageView target)
  {
    // The target must be stored first, because downloadAndSet reads it back through getImageView;
    // the result is true only when a network download was started.
    mTarget = target;
    return ImageViewDownloadManager.downloadAndSet(this);
  }

  public ImageRequest memoryCacheEnable(boolean enable)
  {
    mMemoryCacheEnable = enable;
    return this;
  }

  public Context getContext()
  {
    return mContext;
  }

  public String getUrl()
  {
    return mUrl;
  }

  public Drawable getPlaceholderDrawable()
  {
    return mPlaceholderDrawable;
  }

  public Drawable getErrorDrawable()
  {
    return mErrorDrawable;
  }

  public boolean isMemoryCacheEnabled()
  {
    return mMemoryCacheEnable;
  }

  public int getMaxWidth()
  {
    return mMaxWidth;
  }

  public int getMaxHeight()
  {
    return mMaxHeight;
  }

  /**
   * Returns only the flag, so it can be true while the placeholder drawable is still null.
   */
  public boolean hasPlaceholderImage()
  {
    return mShowPlaceholderImage;
  }

  public boolean hasErrorImage()
  {
    return mShowErrorImage;
  }

  @Nullable
  public Callback<Void> getListener()
  {
    return mListener;
  }

  public ImageView getImageView()
  {
    return mTarget;
  }
}

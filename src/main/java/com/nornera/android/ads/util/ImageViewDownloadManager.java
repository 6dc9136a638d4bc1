/*
 * Loads images from URLs into ImageViews and keeps each view's loading state in view tags, keyed
 * by the resource ids below. downloadAndSet is the entry point: it clears the view and queues an
 * optional placeholder on the main thread, cancels any earlier load for the view, stores the new
 * URL and user listener in tags, and then either uses a large enough bitmap from the memory cache
 * or starts a download with a BitmapRequestListener. That listener caches and sets the bitmap and
 * notifies the user listener, or shows the error drawable and reports the failure. The URL tag
 * decides which result a view accepts.
 */
package com.nornera.android.ads.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.R;
import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.monitoring.SamplingRate;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.CancellableRequest;
import com.nornera.android.core.private_.ErrorHandler;
import com.nornera.android.core.private_.InternalSdkException;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.TaskExecutor;
import com.nornera.android.core.private_.ThrowingRunnable;

@TargetApi(14)
@ApiAccess
public final class ImageViewDownloadManager
{

  public static final String TAG = LogTags.tag(ImageViewDownloadManager.class);

  /**
   * Resource ids serve as tag keys so this per-view state lives on the ImageView itself through
   * setTag(int, Object) without clashing with other tags.
   */
  public static final int TAG_KEY_URL = R.id.ilm_private_id_url;
  public static final int TAG_KEY_IS_RECYCLED = R.id.ilm_private_id_recycled;
  public static final int TAG_KEY_PLACEHOLDER = R.id.ilm_private_id_placeholder;
  public static final int TAG_KEY_REQUEST = R.id.ilm_private_id_request;
  public static final int TAG_KEY_BITMAP_REQUEST_LISTENER = R.id.ilm_private_id_request_listener;
  public static final int TAG_KEY_USER_LISTENER = R.id.ilm_private_id_user_listener;

  /**
   * Stops an earlier load on the view: the stored download request is cancelled in a background
   * task, while its listener is flagged at once on the calling thread so that a later result is
   * dropped. Any error while reading the tags is swallowed, so a view with no earlier load passes
   * straight through.
   */
  public static void cancelPotentialDownload(@NonNull final ImageView target)
  {
    try
    {
      // Gets the top level request
      final CancellableRequest
          request =
          (CancellableRequest) target.getTag(TAG_KEY_REQUEST);

      if (request != null)
      {
        // Cancels the pending download request.
        TaskBuilder.create()
            .executor(TaskExecutor.background())
            .task(new ThrowingRunnable()
            {
              @Override public void run() throws Throwable
              {
                request.cancel();
              }
            })
            .execute();
      }

      // Gets the bitmap request listener and cancels it
      final BitmapRequestListener
          bitmapRequestListener =
          (BitmapRequestListener) target.getTag(TAG_KEY_BITMAP_REQUEST_LISTENER);
      if (bitmapRequestListener != null)
      {
        BitmapRequestListener.cancel(bitmapRequestListener);
      }
    }
    catch (Throwable e)
    {
      // No-op
    }
  }

  public static void clearMemoryCache()
  {
    AdsServices.getBitmapMemoryCache().clear();
  }

  /**
   * With the error flag set, the error drawable is shown at full opacity; otherwise the view is
   * made transparent, and the error handler also makes it transparent if setting the drawable
   * throws.
   */
  public static void displayErrorPlaceholderIfExists(@NonNull final ImageRequest imageRequest)
  {
    // Switches image to the error drawable on a UI thread task.
    TaskBuilder.create()
        .executor(TaskExecutor.mainThread())
        .task(new ThrowingRunnable()
        {
          @Override public void run() throws Throwable
          {
            final ImageView target = imageRequest.getImageView();
            // Set error drawable if requested
            if (imageRequest.hasErrorImage())
            {
              target.setImageDrawable(imageRequest.getErrorDrawable());
              showImageView(target, false);
            } else
            {
              hideImageView(target, false);
            }
          }
        })
        .errorHandler(new ErrorHandler()
        {
          @Override public void onError(Throwable throwable) throws Throwable
          {
            hideImageView(imageRequest.getImageView(), false);
          }
        })
        .execute();
  }

  /**
   * Shows the given drawable at full opacity; if that throws, the error handler makes the view
   * transparent instead.
   */
  public static void displayInProgressPlaceholder(@NonNull final ImageView target, final Drawable placeholder)
  {
    TaskBuilder.create()
        .executor(TaskExecutor.mainThread())
        .task(new ThrowingRunnable()
        {
          @Override public void run() throws Throwable
          {
            target.setImageDrawable(placeholder);
            showImageView(target, false);
          }
        })
        .errorHandler(new ErrorHandler()
        {
          @Override public void onError(Throwable throwable) throws Throwable
          {
            hideImageView(target, false);
          }
        })
        .execute();
  }

  /**
   * Returns true only when a network download was started; a URL equal to the view's URL tag, a
   * cache hit and any thrown error all return false. A request with no URL makes url.equals throw,
   * which ends in the catch below.
   */
  public static boolean downloadAndSet(@NonNull final ImageRequest imageRequest)
  {
    try
    {
      final ImageView target = imageRequest.getImageView();
      final String url = imageRequest.getUrl();
      final Callback<Void> userListener = imageRequest.getListener();

      // Checks if given url matches to target's one.
      if (url.equals(target.getTag(TAG_KEY_URL)))
      {
        // The URL tag is cleared only by a successful download, so this also skips a URL that is
        // still loading, was last served from the memory cache, or whose download failed.
        return false;
      }

      TaskBuilder.create()
          .executor(TaskExecutor.mainThread())
          .task(new ThrowingRunnable()
          {
            @Override public void run() throws Throwable
            {
              target.setImageDrawable(null);
              // The measured size taken here is what the cache check below compares the cached
              // bitmap against.
              target.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
              if (imageRequest.hasPlaceholderImage())
                displayInProgressPlaceholder(target, imageRequest.getPlaceholderDrawable());
            }
          })
          .execute();

      // Checks if there is already a request in progress that needs to cancel.
      cancelPotentialDownload(target);

      // cancelPotentialDownload has already read the old request tags before the new URL, the
      // listener and, on first use, the view's original drawable are stored.
      saveUrl(target, url);
      saveUserListener(target, userListener);
      savePlaceholderIfNecessary(target);

      // Tries to fetch bitmap from memory cache.
      Bitmap memoryCacheBitmap = null;
      if (imageRequest.isMemoryCacheEnabled())
      {
        memoryCacheBitmap = AdsServices.getBitmapMemoryCache().get(url);
      }

      // A cached bitmap is used only if it is at least as large as the measured view in both
      // directions; for a 200 by 100 view a 400 by 300 bitmap is used, but a 150 by 300 one leads
      // to a download.
      if (memoryCacheBitmap != null && memoryCacheBitmap.getWidth() >= target
          .getMeasuredWidth() && memoryCacheBitmap.getHeight() >= target.getMeasuredHeight())
      {
        // If YES, then set bitmap to ImageView.
        target.setImageBitmap(memoryCacheBitmap);

        // Here the user listener is called on the calling thread, while the download path calls it
        // from a main-thread task.
        if (userListener != null)
        {
          userListener.onSuccess(null);
        }

        return false;
      } else
      {
        // If NO, then download from the internet.
        final BitmapRequestListener
            bitmapListener =
            new BitmapRequestListener(imageRequest, url);

        // Saves references to request's listener.
        target.setTag(TAG_KEY_BITMAP_REQUEST_LISTENER, bitmapListener);
        // Saves reference to download request.
        target.setTag(TAG_KEY_REQUEST,
            AdsServices.getBitmapDownloader()
                .download(
                  url,
                    bitmapListener, // Bitmap listener
                    url,
                    null,
                    imageRequest.getImageView(),
                    imageRequest.getMaxWidth(),
                    imageRequest.getMaxHeight(),
                    null));
        // Both tags written above let the view's next request cancel this download and its
        // listener.
        return true;
      }
    }
    catch (Throwable throwable)
    {
      // Errors are reported, not rethrown, so the caller only sees false.
      AdsServices.getErrorReporter().report(TAG, throwable, SamplingRate.PRODUCTION);
    }

    return false;
  }

  /**
   * The animated path cancels any running fade before fading out; both paths change only alpha,
   * never visibility.
   */
  public static void hideImageView(ImageView target, boolean animate)
  {
    if (animate)
    {
      ViewPropertyAnimator animator = target.animate();
      animator.cancel();
      animator.alpha(0f).start();
    } else
    {
      target.setAlpha(0f);
    }
  }

  public static void notifyRequestFailure(@NonNull final ImageView target, final SdkException exception)
  {
    final Callback listener = (Callback) target.getTag(TAG_KEY_USER_LISTENER);
    TaskBuilder.create()
        .executor(TaskExecutor.mainThread())
        .task(new ThrowingRunnable()
        {
          @Override public void run() throws Throwable
          {
            // The listener is read from the tag when this method is called, so a listener saved
            // later by a newer request is not notified.
            if (listener != null)
            {
              listener.onFailure(exception);
            }
          }
        })
        .execute();
  }

  public static void notifyRequestFinished(@NonNull final ImageView target)
  {
    // As in notifyRequestFailure, the listener is captured now and later called with a null result
    // on the main thread.
    final Callback listener = (Callback) target.getTag(TAG_KEY_USER_LISTENER);
    TaskBuilder.create()
        .executor(TaskExecutor.mainThread())
        .task(new ThrowingRunnable()
        {
          @Override public void run() throws Throwable
          {
            if (listener != null)
            {
              listener.onSuccess(null);
            }
          }
        })
        .execute();
  }

  /**
   * Saves ImageView's placeholder, only if there isn't another one already saved.
   *
   * @param imageView the destination object.
   */
  public static void savePlaceholderIfNecessary(@NonNull ImageView imageView)
  {
    try
    {
      // Placeholder is saved only once.
      if (imageView.getTag(TAG_KEY_IS_RECYCLED) != null)
      {
        return;
      }

      // The marker is set even when the view has no drawable, so a drawable set later is never
      // saved; only the drawable's ConstantState is kept.
      imageView.setTag(TAG_KEY_IS_RECYCLED, true);
      Drawable drawable = imageView.getDrawable();
      if (drawable != null)
      {
        imageView.setTag(TAG_KEY_PLACEHOLDER, drawable.getConstantState());
      }
    }
    catch (Throwable e)
    {
      // Ignored
    }
  }

  public static void saveUrl(@NonNull final ImageView target, @NonNull String url)
  {
    target.setTag(TAG_KEY_URL, url);
  }

  public static void saveUserListener(@NonNull final ImageView target,
      @Nullable final Callback<Void> userListener)
  {
    target.setTag(TAG_KEY_USER_LISTENER, userListener);
  }

  /**
   * Sets the maximum size allowed in memory cache.
   *
   * @param numOfBitsAllowed max size allowed in memory cache.
   */
  public static void setMaxMemoryCacheSize(int numOfBitsAllowed)
  {
    AdsServices.getBitmapMemoryCache().setMaxSize(numOfBitsAllowed);
  }

  /**
   * The animated path resets alpha to 0 first, so the fade always runs from fully transparent to
   * opaque, even from a half-visible view.
   */
  public static void showImageView(@NonNull ImageView target, boolean animate)
  {
    if (animate)
    {
      ViewPropertyAnimator animator = target.animate();
      animator.cancel();
      target.setAlpha(0f);
      animator.alpha(1f).start();
    } else
    {
      target.setAlpha(1f);
    }
  }

  /**
   * Receives the download result for one request and URL, and carries the cancelled flag that
   * cancelPotentialDownload sets when a newer request takes over the view.
   */
  public static class BitmapRequestListener
      implements Callback<Bitmap>
  {

    public final ImageRequest request;
    public final String url;
    /**
     * Checked at the start of each callback and again inside its main-thread task, because
     * cancellation can arrive after the task was queued.
     */
    public boolean cancelled;

    public BitmapRequestListener(ImageRequest imageRequest, String url)
    {
      request = imageRequest;
      this.url = url;
      this.cancelled = false;
    }

    public static void cancel(BitmapRequestListener requestListener)
    {
      requestListener.setCancelled();
    }

    public static boolean isCancelled(BitmapRequestListener requestListener)
    {
      return requestListener.cancelled;
    }

    public static ImageRequest getRequest(BitmapRequestListener requestListener)
    {
      return requestListener.request;
    }

    @Override
    public void onSuccess(final Bitmap result)
    {
      // Do not add memory cache or append bitmap if the request
      // was cancelled
      if (cancelled)
      {
        return;
      }

      try
      {
        // Check if imageView is valid
        final ImageView view = request.getImageView();
        // The view's URL tag must still equal this listener's URL; if the tag is null or a newer
        // request stored another URL, the bitmap is dropped without being cached.
        if (view == null ||
            view.getTag(TAG_KEY_URL) == null || !view.getTag(TAG_KEY_URL).equals(url))
        {
          // Trying to set bitmap in an ImageView that requested a different url.
          return;
        }

        // Clearing the tag lets the same URL be requested again for this view and makes a second
        // result for it fail the check above.
        view.setTag(TAG_KEY_URL, null);

        // Save in memory cache
        if (request.isMemoryCacheEnabled())
        {
          AdsServices.getBitmapMemoryCache().put(url, result);
        }

        // UI work: append bitmap to ImageView
        TaskBuilder.create()
            .executor(TaskExecutor.mainThread())
            .task(new ThrowingRunnable()
            {
              @Override public void run()
              {
                // Check if user cancelled the request
                if (isCancelled(BitmapRequestListener.this))
                {
                  return;
                }

                view.setImageBitmap(result);

                notifyRequestFinished(view);
              }
            })
            .errorHandler(new ErrorHandler()
            {
              @Override public void onError(Throwable throwable)
              {
                // The message carries SdkException.describe of the thrown error, and the throwable
                // itself is kept as the cause.
                String message = "Cannot set bitmap. MainQueue.execute() has failed: " + SdkException
                    .describe(throwable);

                //Set error image if exists
                displayErrorPlaceholderIfExists(getRequest(BitmapRequestListener.this));

                // The user listener receives onFailure on this path.
                notifyRequestFailure(view, new SdkException(message, throwable));
              }
            })
            .execute();
      }
      catch (Throwable throwable)
      {
        // An error thrown before the main-thread task is queued, such as from the memory cache,
        // shows the error drawable, notifies the user listener and is reported, but only when the
        // request still has a view.
        final
        ImageView imageView = request.getImageView();

        if (imageView != null)
        {
          displayErrorPlaceholderIfExists(request);
          notifyRequestFailure(imageView, new SdkException("Unhandled error in ImageView loading", throwable));
          AdsServices.getErrorReporter().report(TAG, throwable, SamplingRate.PRODUCTION);
        }
      }
    }

    @Override
    public void onFailure(final SdkException exception)
    {
      if (cancelled)
        return;
      // Reports internal errors.
      if (exception instanceof InternalSdkException && this.request != null)
      {
        AdsServices.getErrorReporter().report(TAG, exception, SamplingRate.PRODUCTION);
      }
      // Returns error to the user.
      if (this.request != null)
      {
        TaskBuilder.create()
            .executor(TaskExecutor.mainThread())
            .task(new ThrowingRunnable()
            {
              @Override public void run() throws Throwable
              {
                // Check if the request was cancelled by a newer one
                if (isCancelled(BitmapRequestListener.this))
                {
                  return;
                }
                displayErrorPlaceholderIfExists(request);
                notifyRequestFailure(request.getImageView(), exception);
              }
            })
            .execute();
      }
    }

    private void setCancelled()
    {
      cancelled = true;
    }
  }

  /**
   * Creates a new {@link ImageRequest} using given context.
   */
  public static ImageRequest with(Context context)
  {
    return new ImageRequest(context);
  }
}

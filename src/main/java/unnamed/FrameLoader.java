package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * A class for loading frames of an animation one at a time into a bitmap target.
 */
public class FrameLoader
{
    public final FrameIndexListener listener;
    public final FrameModel model;
    public final Handler handler;
    public RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> requestBuilder;

    public boolean isRunning = false;
    public boolean isLoadPending = false;
    public DelayTarget current;
    public boolean isCleared;

    /**
     * Listener that is notified when each frame
     * is ready to be displayed from the given {@link FrameModel}.
     */
    public interface FrameIndexListener
    {
        void onIndexChanged(int index);
    }

    /**
     * Creates a new loader from the given model.
     *
     * @param index The listener which will be notified when each frame is ready to be
     *              displayed.
     * @param model The model to load animation frames from.
     */
    public FrameLoader(Context context, FrameIndexListener index, FrameModel model, int targetWidth, int targetHeight)
    {
        // Passing a null handler makes the other constructor create one on the main looper.
        this(index, model, null,
                buildRequestBuilder(context, model, targetWidth, targetHeight, Glide.get(context).getBitmapPool()));
    }

    public static RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> buildRequestBuilder(Context context, FrameModel model, int targetWidth,
                                                                                              int targetHeight, BitmapPool bitmapPool)
    {
        FrameDecoder frameDecoder = new FrameDecoder(bitmapPool);
        FrameModelLoader frameModelLoader = new FrameModelLoader();

        RequestOptions requestOptions = RequestOptionsFactory.create();
        return Glide.with(context)
                .using(frameModelLoader, FrameModel.class)
                .load(model)
                .as(Bitmap.class)
                .apply(requestOptions)
                .decoder(frameDecoder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(targetWidth, targetHeight);
    }

    public FrameLoader(FrameIndexListener listener, FrameModel model, Handler handler,
                RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> requestBuilder)
    {
        if (handler == null)
        {
            // With this handler, onFrameReady and frame releases run on the main thread. The state
            // fields are not synchronized, so they should be touched only from that thread.
            handler = new Handler(Looper.getMainLooper(), new FrameCallbackHandler());
        }
        this.listener = listener;
        this.model = model;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    public void setTransformation(Transformation<Bitmap> transformation)
    {
        if (transformation == null)
        {
            throw new NullPointerException("Transformation must not be null");
        }
        // transform returns a new builder, so only frames requested after this call use the
        // transformation.
        requestBuilder = requestBuilder.transform(transformation);
    }

    /**
     * Begin loading the animation frames one at a time.
     */
    public void start()
    {
        // Calling start again while running does nothing. Starting resets isCleared so that frames
        // are shown again after a clear().
        if (isRunning)
        {
            return;
        }
        isRunning = true;
        isCleared = false;
        loadNextFrame();
    }

    /**
     * Stop loading new animation frames. Note, the frame that is currently loading will complete and
     * be displayed before loading stops.
     */
    public void stop()
    {
        // The in-flight request is not cancelled. onFrameReady still shows it, and then
        // loadNextFrame returns because isRunning is false.
        isRunning = false;
    }

    /**
     * Clear resources for the next load and prevent overwriting the current bitmap.
     * Stops the loader if it is currently running.
     */
    public void clear()
    {
        stop();
        // After a clear, frames that arrive late are released in onFrameReady instead of being
        // shown.
        if (current != null)
        {
            Glide.clear(current);
            current = null;
        }
        isCleared = true;
    }

    /**
     * Get the current frame.
     */
    public Bitmap getCurrentFrame()
    {
        return current != null ? current.getResource() : null;
    }

    public final void loadNextFrame()
    {
        // This keeps at most one frame request in flight at a time.
        if (!isRunning || isLoadPending)
        {
            return;
        }
        isLoadPending = true;
        // Get the delay before incrementing the pointer because the delay indicates the amount of time
        // that the current frame should be shown.
        long targetTime  = SystemClock.uptimeMillis() + model.getDelay();
        model.advance();
        DelayTarget target = new DelayTarget(handler, model.getCurrentIndex(), targetTime);
        // A fresh UUID signature gives every frame request a distinct key.
        requestBuilder
                .signature(new UuidSignature())
                .into(target);
    }

    public void onFrameReady(DelayTarget resource)
    {
        if (isCleared)
        {
            isLoadPending = false;
            handler.obtainMessage(FRAME_CALLBACK_CLEAR_MSG, resource).sendToTarget();
            return;
        }
        // The new frame is swapped in and announced before the old one is released. The release is
        // posted, so it runs after this callback returns.
        DelayTarget oldFrame = current;
        current = resource;
        listener.onIndexChanged(DelayTarget.getIndex(current));
        if (oldFrame != null)
        {
            handler.obtainMessage(FRAME_CALLBACK_CLEAR_MSG, oldFrame).sendToTarget();
        }
        isLoadPending = false;
        loadNextFrame();
    }

    public class FrameCallbackHandler implements Handler.Callback
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == FRAME_CALLBACK_FRAME_READY_MSG)
            {
                DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            }
            else if (msg.what == FRAME_CALLBACK_CLEAR_MSG)
            {
                DelayTarget target = (DelayTarget) msg.obj;
                Glide.clear(target);
                return false;
            }
            return false;
        }
    }

    /**
     * A single frame consisting of the decoded bitmap for a single frame of an animation.
     */
    public static class DelayTarget extends ResourceTarget<Bitmap>
    {
        public final Handler handler;
        public final int    index;
        public final long   targetTime;
        public       Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime)
        {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource()
        {
            return resource;
        }

        @Override
        public void onResourceReady(Bitmap resource, Strategy<? super Bitmap> transition)
        {
            this.resource = resource;
            Message msg = handler.obtainMessage(FRAME_CALLBACK_FRAME_READY_MSG, this);
            // targetTime was taken from SystemClock.uptimeMillis, the same time base
            // sendMessageAtTime uses. For example, at uptime 10000 with a delay of 100, the frame
            // is delivered at 10100 even if decoding finished earlier.
            handler.sendMessageAtTime(msg, targetTime);
        }

        public static int getIndex(DelayTarget target)
        {
            return target.index;
        }
    }

    private static final int FRAME_CALLBACK_FRAME_READY_MSG = 1;
    private static final int FRAME_CALLBACK_CLEAR_MSG       = 2;

    public static class UuidSignature implements Key
    {
        public final UUID id;

        public UuidSignature()
        {
            this(UUID.randomUUID());
        }

        public UuidSignature(UUID id)
        {
            this.id = id;
        }

        @Override
        public boolean equals(Object o)
        {
            if (o instanceof UuidSignature)
            {
                UuidSignature other = (UuidSignature) o;
                // Two signatures are equal only when their UUIDs match.
                return other.id.equals(id);
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            return id.hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException
        {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}

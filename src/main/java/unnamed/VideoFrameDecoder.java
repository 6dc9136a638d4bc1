/*
 * Decodes one frame from a video file descriptor into a Bitmap, using a MediaMetadataRetriever
 * from a replaceable factory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class VideoFrameDecoder implements ResourceDecoder<ParcelFileDescriptor> {
    public static final RetrieverFactory DEFAULT_FACTORY = new RetrieverFactory();
    public RetrieverFactory factory;
    /**
     * A negative value, including the default -1, takes the retriever's default frame; any other
     * value is the frame time in microseconds.
     */
    public int frameTime;

    public static class RetrieverFactory {
        public MediaMetadataRetriever createRetriever() {
            return new MediaMetadataRetriever();
        }
    }

    public VideoFrameDecoder() {
        this(DEFAULT_FACTORY, -1);
    }

    public VideoFrameDecoder(RetrieverFactory factory, int frameTime) {
        this.factory = factory;
        this.frameTime = frameTime;
    }

    public Bitmap decode(ParcelFileDescriptor resource, BitmapPool pool, int outWidth, int outHeight, Options options) throws IOException {
        MediaMetadataRetriever mmr = this.factory.createRetriever();
        try {
            mmr.setDataSource(resource.getFileDescriptor());
            Bitmap result = this.frameTime < 0 ? mmr.getFrameAtTime() : mmr.getFrameAtTime((long) this.frameTime);
            return result;
        } finally {
            mmr.release();
            resource.close();
        }
    }
}

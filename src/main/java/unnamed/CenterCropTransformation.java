/*
 * Glide bitmap transformation that scales and crops a bitmap to fill the requested size, drawing
 * into a bitmap taken from the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CenterCropTransformation extends BitmapTransformation {

    public CenterCropTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // Falls back to ARGB_8888 when the source reports no config, so the pool request always
        // names one.
        Bitmap newBitmap = bitmapPool.get(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap transformed = TransformationUtils.centerCrop(newBitmap, bitmap, outWidth, outHeight);

        // Recycle the reusable bitmap if it was not used and the pool does not take it back.
        if (newBitmap != null && newBitmap != transformed && !bitmapPool.put(newBitmap)) {
            newBitmap.recycle();
        }
        return transformed;
    }

    @Override
    public String getId() {
        // Constant key for this transformation, so results made with it can share cache entries.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}

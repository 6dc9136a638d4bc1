package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapHasher {
    public static final String hashDrawable(Drawable drawable) throws IOException {
        boolean isBitmapDrawable = drawable instanceof BitmapDrawable;
        String string2 = null;
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap2;
        if (isBitmapDrawable && (bitmapDrawable = (BitmapDrawable)drawable).getBitmap() != null) {
            bitmap2 = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 50, 50, false);
        } else {
            bitmap2 = null;
        }
        if (bitmap2 != null) {
            int rowBytes = bitmap2.getRowBytes();
            ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap2.getHeight() * rowBytes);
            bitmap2.copyPixelsToBuffer(byteBuffer);
            byte[] pixels = byteBuffer.array();
            SeedDigest digest = new SeedDigest();
            digest.update(pixels);
            string2 = ArraysKt.joinToString$default(digest.digest(), "", null, null, 0, null, HexByteFormatter.INSTANCE, 30, null);
        }
        return string2;
    }
}

/*
 * Computes a hex digest of a drawable's pixels. A BitmapDrawable that has a bitmap is scaled to 50
 * by 50 without filtering, its raw pixel bytes are copied into a buffer and fed to a SeedDigest,
 * and the digest bytes are joined through HexByteFormatter. Any other drawable, or one without a
 * bitmap, yields null.
 */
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
        String hash = null;
        BitmapDrawable bitmapDrawable;
        Bitmap scaled;
        if (isBitmapDrawable && (bitmapDrawable = (BitmapDrawable)drawable).getBitmap() != null) {
            scaled = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 50, 50, false);
        } else {
            scaled = null;
        }
        if (scaled != null) {
            int rowBytes = scaled.getRowBytes();
            // The buffer is sized as height times row bytes, so any row padding is included and
            // copyPixelsToBuffer has room for the whole bitmap.
            ByteBuffer byteBuffer = ByteBuffer.allocate(scaled.getHeight() * rowBytes);
            scaled.copyPixelsToBuffer(byteBuffer);
            byte[] pixels = byteBuffer.array();
            SeedDigest digest = new SeedDigest();
            digest.update(pixels);
            hash = ArraysKt.joinToString$default(digest.digest(), "", null, null, 0, null, HexByteFormatter.INSTANCE, 30, null);
        }
        return hash;
    }
}

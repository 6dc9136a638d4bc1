/*
 * Decompresses raw DEFLATE bytes in one call, writing them through an InflaterOutputStream into an
 * in-memory buffer and returning the bytes.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public final class ZlibDecompressor {
    public static byte[] inflate(byte[] data) throws IOException {
        // nowrap = true expects raw DEFLATE with no zlib header or trailing checksum, so
        // zlib-wrapped input fails with an IOException.
        Inflater inflater = new Inflater(true);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            InflaterOutputStream inflaterOutputStream = new InflaterOutputStream(byteArrayOutputStream, inflater);
            try {
                inflaterOutputStream.write(data);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the stream while keeping the original exception as the
                    // primary one.
                    CloseableKt.closeFinally(inflaterOutputStream, th);
                }
            }
            // Closing finishes the stream and flushes any remaining inflated bytes into the
            // buffer, so it must happen before toByteArray.
            CloseableKt.closeFinally(inflaterOutputStream, null);
            return byteArrayOutputStream.toByteArray();
        } finally {
            // end() frees the Inflater's native memory; an InflaterOutputStream does not end an
            // Inflater it was given, so this finally block has to.
            inflater.end();
        }
    }
}

package com.alvotia.internal;

import android.util.Base64;

/**
 * Base64 over byte arrays; the first argument takes android.util.Base64's flags.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] encode(int flags, byte[] data) {
        return Base64.encode(data, flags);
    }

    public static byte[] wrap(int flags, byte[] data) {
        return encode(flags, data);
    }

    public static byte[] decode(int flags, byte[] data) {
        return Base64.decode(data, flags);
    }

    public static byte[] convert(int flags, byte[] data) {
        return decode(flags, data);
    }

    public static byte[] transform(int flags, byte[] data) {
        return decode(flags, data);
    }
}

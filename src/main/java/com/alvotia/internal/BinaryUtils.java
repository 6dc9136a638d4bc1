package com.alvotia.internal;

import kotlin.text.Charsets;
import org.json.JSONException;
import org.json.JSONObject;


public final class BinaryUtils {
    // Writes the first n ints of src into dst as big-endian bytes.
    public static final void intsToBytes(final int n, final byte[] dst, final int[] src) {
        int i = 0;
        int j = 0;
        final int length = j + n;
        while (j < length) {
            final int value = src[j];
            dst[i++] = (byte)(value >>> 24);
            dst[i++] = (byte)(value >>> 16);
            dst[i++] = (byte)(value >>> 8);
            dst[i++] = (byte)value;
            ++j;
        }
    }

    public static final byte[] xor(final byte[] array, final byte[] array2) {
        final byte[] array3 = new byte[Math.min(array.length, array2.length)];
        for (int i = 0; i < array3.length; ++i) {
            array3[i] = (byte)(array[i] ^ array2[i]);
        }
        return array3;
    }

    public static final JSONObject bytesToJson(final byte[] array) throws JSONException {
        return new JSONObject(new String(array, Charsets.UTF_8));
    }
}

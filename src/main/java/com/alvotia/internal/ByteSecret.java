package com.alvotia.internal;

import java.util.Arrays;

public final class ByteSecret {
    public final byte[] bytes;

    public ByteSecret(byte[] bytes2) {
        this.bytes = bytes2;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    /**
     * Zeroes the held array in place, so any holder of getBytes sees zeros.
     */
    public final void clear() {
        Arrays.fill(this.bytes, (byte) 0);
    }
}

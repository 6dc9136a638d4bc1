package com.alvotia.internal;

public final class BigEndianWords {
    public static final void bytesToInts(byte[] bytesArray, int[] intsArray) {
        int byteIndex = 0, wordIndex = 0, remaining = 16;
        do {
            int nextRemaining = remaining - 1;
            if (remaining <= 0) {
                return;
            }
            int byte0 = bytesArray[byteIndex++];
            int byte1 = bytesArray[byteIndex++];
            int byte2 = bytesArray[byteIndex++];
            int byte3 = bytesArray[byteIndex++];

            intsArray[wordIndex++] = (byte0 << 24) | ((byte1 & 0xFF) << 16) |
                    ((byte2 & 0xFF) << 8) | (byte3 & 0xFF);
            remaining = nextRemaining;
        } while (true);
    }
}

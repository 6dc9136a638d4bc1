package com.alvotia.internal;

public final class BigEndianWords {
    public static final void bytesToInts(byte[] bytesArray, int[] intsArray) {
        int n = 0, m = 0, i = 16;
        do {
            int j = i - 1;
            if (i <= 0) {
                return;
            }
            int byte0 = bytesArray[n++];
            int byte1 = bytesArray[n++];
            int byte2 = bytesArray[n++];
            int byte3 = bytesArray[n++];

            intsArray[m++] = (byte0 << 24) | ((byte1 & 0xFF) << 16) |
                    ((byte2 & 0xFF) << 8) | (byte3 & 0xFF);
            i = j;
        } while (true);
    }
}

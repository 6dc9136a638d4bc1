/*
 * Converts a hex string into bytes, two characters per byte.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;


public final class HexDecoder {

    public static final byte[] hexToBytes(String hex) {
        // Odd lengths are rejected here; a chunk that is not hex still throws
        // NumberFormatException from parseInt.
        if ((hex.length() % 2 == 0)) {
            Iterable chunks = StringsKt.chunked(hex, 2);
            Collection<Byte> bytes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
            for (String chunk : (Iterable<String>) chunks) {
                // Values above 0x7F wrap when narrowed to byte, e.g. "ff" parses to 255 and
                // becomes -1.
                bytes.add((byte) Integer.parseInt(chunk, CharsKt.checkRadix(16)));
            }
            return CollectionsKt.toByteArray(bytes);
        } else {
            throw new IllegalStateException("Must have an even length".toString());
        }
    }
}

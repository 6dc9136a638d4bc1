package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.CollectionsKt;
import unnamed.IterableUtilsKt;
import unnamed.RadixChecks;
import unnamed.StringChunks;

public final class HexDecoder {

    public static final byte[] hexToBytes(String hex) {
        if ((hex.length() % 2 == 0)) {
            Iterable chunks = StringChunks.chunked(hex, 2);
            Collection<Byte> bytes = new ArrayList<>(IterableUtilsKt.sizeOrDefault(chunks, 10));
            for (String chunk : (Iterable<String>) chunks) {
                bytes.add((byte) Integer.parseInt(chunk, RadixChecks.checkRadix(16)));
            }
            return CollectionsKt.toByteArray(bytes);
        } else {
            throw new IllegalStateException("Must have an even length".toString());
        }
    }
}

/*
 * Returns a longer fixed string: a 160-byte embedded array is split into a 16-byte key and a
 * 144-byte payload, which AesDecryptor decrypts with a table from ByteTables before the bytes are
 * decoded as UTF-8 and trimmed. Each invoke repeats the whole sequence.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConstantDecryptor09 extends Lambda implements Function0 {
    public ConstantDecryptor09() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encrypted = {
            -3, 77, -98, -87, -120, -17, -124, 59, 32, -118, 20, 33, 79, -127, 27, -33,
            -92, -120, -19, -42, -107, 16, 14, -33, -76, 40, -79, -56, -85, -113, 68, -43,
            96, 101, -54, 13, -18, -111, -25, 34, 18, -88, -112, -12, -57, -71, 108, -80,
            96, 4, -72, 57, -99, 18, 97, 95, 122, 40, -90, 66, 103, -76, 46, -17,
            75, 95, -68, -58, -83, 11, -34, -117, 115, -24, 38, 1, 59, 53, -78, -66,
            9, -48, -7, -115, -85, -45, -7, -18, 46, -42, -4, -126, 69, -30, 30, 0,
            127, 116, 83, 38, 4, -13, 78, -112, -17, 15, -17, 102, -21, 25, -77, 28,
            3, 56, -52, 16, -3, -34, -119, -82, -80, -85, -45, 108, -60, -39, -72, 126,
            -45, -15, 72, 102, 118, -101, -118, 81, 64, 29, 65, -96, 117, -5, -67, -72,
            111, -106, -40, 5, 36, 85, -27, -12, -39, 77, 116, -114, 88, -39, 5, -7
        };
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] key = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 160 entries minus the 16 key bytes leaves indices 16–159, a 144-byte payload; the bound
        // 160 must track the array size.
        byte[] payload = ArraysKt.copyOfRange(encrypted, 16, 160);
        byte[] decrypted = new AesDecryptor(table.bytes, key, null).decrypt(payload);
        // The table is cleared after decrypt returns and before decoding, so it is not held while
        // the String is built.
        table.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }

    public static final ConstantDecryptor09 INSTANCE = new ConstantDecryptor09();
}

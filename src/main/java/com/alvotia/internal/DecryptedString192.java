/*
 * Returns one fixed string on each invoke call: a ByteTables key and the array's first 16 bytes
 * set up AesDecryptor, the remainder is decrypted, the key holder is cleared and UTF-8 text
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString192 extends Lambda implements Function0 {

    public static final DecryptedString192 INSTANCE = new DecryptedString192();

    public DecryptedString192() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {88, 87, 52, 14, -17, -64, 2, -126, -91, 118, -65, 41, 81, 57, -29, -124, -45, -123, -68, -86, -26, 4, 34, -25, 34, -105, 75, 98, -66, -83, 113, 90, 108, -5, 68, -45, 33, 19, 67, -27, 5, 115, 109, 2, -57, -51, 57, -104};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 48 bytes less the 16-byte head leaves 32, indexes 16 to 47, so the end index equals the
        // length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // Whitespace at both ends is removed before the string is returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

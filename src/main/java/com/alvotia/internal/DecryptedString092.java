/*
 * Returns a fixed string per invoke call by decrypting the embedded body with AesDecryptor, keyed
 * from ByteTables and set up with the array's first 16 bytes, then clearing the key holder and
 * trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString092 extends Lambda implements Function0 {

    /**
     * A single shared instance suffices because invoke keeps no state between calls.
     */
    public static final DecryptedString092 INSTANCE = new DecryptedString092();

    public DecryptedString092() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {116, 74, 29, 86, 106, 117, -37, -44, 110, 60, 27, 125, -124, -5, 35, -18, -4, -43, 34, -21, 114, -109, -8, 119, -67, 69, 58, 104, -7, 38, 9, 77};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 32 bytes in total, so the body is 16 bytes at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

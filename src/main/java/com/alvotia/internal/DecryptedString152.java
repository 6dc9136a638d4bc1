/*
 * Builds a fixed string whenever invoke is called: the ByteTables key and the array's first 16
 * bytes set up AesDecryptor, the body is decrypted, the key holder is cleared and trimmed UTF-8
 * text returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString152 extends Lambda implements Function0 {

    public static final DecryptedString152 INSTANCE = new DecryptedString152();

    public DecryptedString152() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-108, -26, -66, -11, -98, -96, -46, -69, -37, 7, 101, 97, 113, -47, -85, -55, 19, 97, 76, -22, -77, 74, 119, 46, -118, -13, 52, -23, 30, -50, 23, 114};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // With 32 bytes in the array, the body is the 16 at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        // Happens only after decrypt has returned and the key bytes are no longer needed here.
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

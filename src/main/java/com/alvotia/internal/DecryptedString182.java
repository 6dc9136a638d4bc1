/*
 * Each invoke call recreates a fixed string: the ByteTables key and the first 16 embedded bytes
 * set up AesDecryptor for the rest, the key holder is cleared and the text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString182 extends Lambda implements Function0 {

    /**
     * One shared instance is enough, as invoke keeps no state.
     */
    public static final DecryptedString182 INSTANCE = new DecryptedString182();

    public DecryptedString182() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {115, 4, 80, 113, -31, 94, 1, -112, 56, -31, 69, 108, -22, 31, -20, -94, 53, 110, 36, -70, -102, -48, -102, -2, -92, 16, -117, -16, 57, -67, 36, 0};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // From 32 bytes the body is the 16 at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

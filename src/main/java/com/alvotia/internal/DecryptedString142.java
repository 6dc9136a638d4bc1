/*
 * Returns one fixed string per invoke call: ByteTables provides the key, the first 16 embedded
 * bytes and the rest go to AesDecryptor, and the key holder is cleared before trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString142 extends Lambda implements Function0 {

    /**
     * Shared instance; the class keeps no per-call fields, so each call builds its own key holder
     * and decryptor.
     */
    public static final DecryptedString142 INSTANCE = new DecryptedString142();

    public DecryptedString142() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {94, 68, 110, -54, 122, -39, 74, 119, 73, 94, 64, 120, 105, -82, -13, -20, -98, -114, -112, -71, -16, -101, 107, 120, -82, -108, -62, 117, -85, -87, 50, 122};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // A 32-byte array leaves 16 bytes, indexes 16 to 31, for decrypt.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

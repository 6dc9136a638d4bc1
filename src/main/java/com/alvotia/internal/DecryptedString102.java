/*
 * Rebuilds one fixed string on every invoke call: a ByteTables key and the leading 16 embedded
 * bytes set up AesDecryptor, the remainder is decrypted, and the key holder is cleared before the
 * UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString102 extends Lambda implements Function0 {

    public static final DecryptedString102 INSTANCE = new DecryptedString102();

    public DecryptedString102() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-83, 109, 95, 96, 115, 62, 102, 51, -47, 92, -54, -16, -21, 76, -113, -52, -69, -102, -18, -104, 83, -58, 83, -57, 113, 15, -20, 59, -59, -117, 87, 61};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The 32-byte array gives a 16-byte body at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        // Runs after decrypt, once this method has finished reading the key.
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

/*
 * Produces a single fixed string whenever invoke runs, by feeding a ByteTables key and the first
 * 16 embedded bytes to AesDecryptor, clearing the key holder and returning the trimmed UTF-8
 * result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString022 extends Lambda implements Function0 {

    public static final DecryptedString022 INSTANCE = new DecryptedString022();

    public DecryptedString022() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {31, 58, -91, 120, -30, -9, 85, 17, -100, 39, 91, 64, -43, -10, 101, 26, -33, 65, -92, 34, -89, -95, -51, -25, -11, 96, -28, 109, 8, 86, 93, 82, 108, -50, -97, -87, -29, -53, 67, -101, 12, -51, -121, -81, -86, -70, -2, -98};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // Of the 48 embedded bytes, 32 remain after the 16-byte head, so the range ends at 48.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

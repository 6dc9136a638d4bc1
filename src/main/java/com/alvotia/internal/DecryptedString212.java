/*
 * Rebuilds one fixed string whenever invoke runs: a ByteTables key and the leading 16 embedded
 * bytes set up AesDecryptor for the body, then the key holder is cleared and the text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString212 extends Lambda implements Function0 {

    public static final DecryptedString212 INSTANCE = new DecryptedString212();

    public DecryptedString212() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-97, 6, -80, -68, -120, 37, -4, -10, 64, 81, 70, 13, -69, 50, 32, 92, -71, -25, -84, -12, 81, -105, -88, -89, 24, 14, -47, 72, 73, 12, 72, -74};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The 32-byte array leaves 16 bytes, indexes 16 to 31, for decrypt.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // trim returns a CharSequence, so toString gives the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

/*
 * Produces one fixed string each time invoke runs: ByteTables supplies the key, AesDecryptor works
 * on the array body after its first 16 bytes, then the key holder is cleared and the UTF-8 text
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString112 extends Lambda implements Function0 {

    public static final DecryptedString112 INSTANCE = new DecryptedString112();

    public DecryptedString112() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-126, -76, 114, 60, 70, -50, -64, 45, -69, 105, -5, -85, -38, -103, 46, 77, -67, -80, -99, -72, 117, 28, -75, -39, 95, -68, 127, 111, 15, -39, 13, -12, 12, -21, 26, 60, 24, 118, -31, 116, -88, -84, -100, 47, 86, -95, 49, -79};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 48 embedded bytes less the 16-byte head leaves 32, so the range ends at 48, the array
        // length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // trim yields a CharSequence, converted here to the String returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

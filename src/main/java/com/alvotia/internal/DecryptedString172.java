/*
 * Produces one fixed string per invoke call: ByteTables gives the key, AesDecryptor uses the
 * array's first 16 bytes and decrypts the rest, then the key holder is cleared and the UTF-8 text
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString172 extends Lambda implements Function0 {

    public static final DecryptedString172 INSTANCE = new DecryptedString172();

    public DecryptedString172() {
        // Passing 0 gives the Lambda base an arity of zero, matching the no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-93, 117, 66, -37, -33, -102, 101, 69, 4, 85, -67, 120, -18, -88, -69, -66, 116, 86, -4, -119, -102, 41, 89, -77, 88, 107, 48, -41, 126, -17, -53, 71};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The 32-byte array yields a 16-byte body at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

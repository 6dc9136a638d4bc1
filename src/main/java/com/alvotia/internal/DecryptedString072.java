/*
 * Builds one fixed string whenever invoke runs: ByteTables gives the key, the array's first 16
 * bytes and its remainder go to AesDecryptor, then the key holder is cleared and trimmed UTF-8
 * text is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString072 extends Lambda implements Function0 {

    public static final DecryptedString072 INSTANCE = new DecryptedString072();

    public DecryptedString072() {
        // Passing 0 sets the Lambda arity for a no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {23, -29, 7, -34, 23, -114, 63, 18, -21, 107, 81, -1, 38, 117, -110, 59, -126, 53, -54, 81, 44, -40, -61, -70, 63, 58, 41, -56, -57, -33, -93, -52, -53, -54, -117, 17, 49, 85, 123, -111, 0, -98, 7, 109, 19, 91, 85, -5};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // From 48 embedded bytes the body is the 32 at indexes 16 to 47, so the end index equals
        // the length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

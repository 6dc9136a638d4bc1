/*
 * Decrypts a fixed 48-byte array into a trimmed string on every invoke. The 16 leading bytes are
 * the IV and the 32 trailing bytes the ciphertext, and the key comes from
 * ByteTables.createSecondSixteenByteTable.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierMike extends Lambda implements Function0 {

    public static final DecryptedStringSupplierMike INSTANCE = new DecryptedStringSupplierMike();

    public DecryptedStringSupplierMike() {
        // super(0) gives the lambda arity 0.
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{112, -97, -93, 111, 77, -124, -20, -59, 69, 66, -12, -95, -69, -114, 23, 121, -69, -9, 111, 35, -105, -97, -116, -13, -51, -2, -14, -110, -113, 33, 43, 37, -52, 91, 59, -69, 109, 51, 5, -40, -47, -78, 47, -59, -63, 120, -111, -54};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // The ciphertext length is 48 minus 16, which is 32 bytes.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear comes after decrypt, once the key bytes have been used.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}

/*
 * Yields a fixed string per invoke: ByteTables supplies the key, AesDecryptor uses the first 16
 * embedded bytes and decrypts the rest, then the key holder is cleared and the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString202 extends Lambda implements Function0 {

    public static final DecryptedString202 INSTANCE = new DecryptedString202();

    public DecryptedString202() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-106, 101, -18, -3, -35, -4, 56, 126, -45, 2, -23, -97, 95, -77, 7, -82, 89, 111, -39, -36, 2, 1, 23, 73, 118, 72, -76, 109, -64, 49, 126, -98};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // With 32 bytes in all, the body is the 16 at indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        // Comes after decrypt, once the key is no longer read in this method.
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

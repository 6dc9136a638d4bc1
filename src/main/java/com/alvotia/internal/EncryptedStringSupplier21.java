/*
 * Produces a fixed string per invoke call by decrypting a 32-byte constant; the key table used is
 * cleared before the trimmed text is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringSupplier21 extends Lambda implements Function0 {

    public static final EncryptedStringSupplier21 INSTANCE = new EncryptedStringSupplier21();

    public EncryptedStringSupplier21() {
        // Arity 0, as Function0 requires.
        super(0);
    }

    @Override
    public final Object invoke() {
        // the first 16 bytes are the IV, the rest is the encrypted text
        byte[] encrypted = new byte[]{-83, 46, -93, 49, 41, 122, -109, 116, -124, 124, 118, -33, 26, 41, -12, -114, 122, -34, 84, -101, 7, -14, -46, 64, -87, 3, 91, 1, 79, 9, 59, -107};
        ByteSecret table = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 32 - 16 = 16 ciphertext bytes, since copyOfRange leaves out its end index.
        byte[] data = ArraysKt.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new AesDecryptor(table.bytes, iv, null).decrypt(data);
        table.clear();
        // Decodes as UTF-8, then strips whitespace from both ends.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

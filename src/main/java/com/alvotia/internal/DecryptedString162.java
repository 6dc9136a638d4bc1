/*
 * Rebuilds one fixed string on each invoke: a ByteTables key and the leading 16 embedded bytes
 * drive AesDecryptor over the rest, the key holder is cleared and the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString162 extends Lambda implements Function0 {

    public static final DecryptedString162 INSTANCE = new DecryptedString162();

    public DecryptedString162() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-37, 59, 111, 86, 48, 65, 72, 83, -21, 112, -62, -91, 21, -97, 59, 92, -52, 86, -15, -62, -30, 103, 37, 45, 67, 3, -47, 89, 6, 114, 33, -101};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 32 bytes in total give a 16-byte body, indexes 16 to 31.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // trim returns a CharSequence, hence the final toString.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

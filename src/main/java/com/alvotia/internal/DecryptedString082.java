/*
 * Each invoke call rebuilds one fixed string: the ByteTables key and the leading 16 embedded bytes
 * set up AesDecryptor for the rest, the key holder is cleared and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString082 extends Lambda implements Function0 {

    public static final DecryptedString082 INSTANCE = new DecryptedString082();

    public DecryptedString082() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {70, -34, -127, 107, -101, 42, -44, 119, 83, -44, -102, -10, -51, 47, -27, -20, -63, -99, -29, -10, -107, 7, -71, 25, 117, -54, -79, 106, -40, -55, 58, 43};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 32 bytes total leave a 16-byte body, indexes 16 to 31, which the end index must track.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 32);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // Whitespace at both ends is removed from the decoded text.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

/*
 * Recreates one fixed string on each invoke call: a ByteTables key and the leading 16 embedded
 * bytes set up AesDecryptor for the remaining bytes, the key holder is then cleared and the UTF-8
 * text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString132 extends Lambda implements Function0 {

    public static final DecryptedString132 INSTANCE = new DecryptedString132();

    public DecryptedString132() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {72, -56, -91, 35, 28, 5, 38, -59, 6, -84, -110, -8, -106, 36, 103, -100, -12, 113, -102, 36, -18, 44, -56, -109, 85, -2, -110, -50, -42, 20, 92, -11, 77, 46, -94, -57, 122, 114, 1, -126, -48, -12, 117, -1, 75, 61, -5, 75};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The array holds 48 bytes, so the body is 32, indexes 16 to 47, and the end index matches
        // the length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // Leading and trailing whitespace is stripped before returning.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

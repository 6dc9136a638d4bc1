/*
 * Each invoke call rebuilds the same string from scratch: ByteTables supplies the key, the
 * embedded array supplies the leading block and the body, AesDecryptor turns the body into bytes,
 * and the result is read as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString032 extends Lambda implements Function0 {

    public static final DecryptedString032 INSTANCE = new DecryptedString032();

    public DecryptedString032() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {54, -121, 20, -127, -58, -95, -94, 28, 58, 34, 19, -31, 68, 125, -73, -11, 2, -33, 48, -56, -33, 112, 11, 8, -55, -127, -5, 106, 76, 53, -75, 120, -90, 45, -124, -28, 79, 40, -71, -29, -102, 26, 36, 31, -60, -52, 125, 97, 84, 86, 23, 90, 13, 40, -2, -57, 14, 18, -116, -115, 81, 62, 93, -1};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // This array holds 64 bytes, so the body runs from index 16 to 63, 48 bytes, and the end
        // index follows the length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 64);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // Outer whitespace is dropped before the string is returned.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

/*
 * Recreates one fixed string on every invoke call from a ByteTables key and the embedded array,
 * using AesDecryptor on the body after the first 16 bytes, then clearing the key holder and
 * trimming the UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString062 extends Lambda implements Function0 {

    public static final DecryptedString062 INSTANCE = new DecryptedString062();

    public DecryptedString062() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {27, -76, 3, -125, 7, -96, 121, -118, -110, 67, 95, 45, -107, 54, -62, -59, -32, 22, 53, 76, 20, -91, 16, -118, -78, 2, -63, -66, -81, -106, -80, -23, 8, 97, 94, -80, -1, 90, 61, -128, -123, 46, 107, 17, 29, -51, 49, -23, -32, 76, 18, -54, 100, 103, -17, 82, 14, -51, 99, 123, 29, -63, -52, 88};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The array is 64 bytes long, so 48 bytes, indexes 16 to 63, reach decrypt, and the range
        // end tracks the length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 64);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // trim gives back a CharSequence, so toString makes the String result.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

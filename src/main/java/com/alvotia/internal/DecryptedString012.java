/*
 * Rebuilds one fixed string on each invoke call: key bytes from ByteTables and the embedded array
 * go through AesDecryptor, then the key holder is cleared and the UTF-8 text is returned trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString012 extends Lambda implements Function0 {

    public static final DecryptedString012 INSTANCE = new DecryptedString012();

    public DecryptedString012() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {20, 125, -71, -103, 26, -128, 30, 11, -81, -41, 69, 87, -128, -88, -21, -23, 75, 45, -5, 51, -3, 7, -105, -31, -71, -107, -90, 113, 99, -84, -84, 11, 48, 58, 126, 26, 113, -94, -63, 122, -72, -89, 125, 55, -91, -51, -45, 114};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // The 48-byte array leaves 32 bytes, indexes 16 to 47, to decrypt, so the end index must
        // match the array length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        // trim yields a CharSequence without its outer whitespace, hence the toString.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

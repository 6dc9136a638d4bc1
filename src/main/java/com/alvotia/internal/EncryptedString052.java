/*
 * Decrypts a fixed 48-byte buffer into a string each time invoke() runs. It builds fresh key
 * material from ByteTables, hands key and IV to AesDecryptor, clears the key, and returns the
 * trimmed UTF-8 text; INSTANCE is the shared function object.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString052 extends Lambda implements Function0 {
    public static final EncryptedString052 INSTANCE = new EncryptedString052();

    public EncryptedString052() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-66, -55, -48, 67, 13, -80, 2, -43, -64, 31, -23, -106, 26, -80, -56, -7, 23, 117, 97, 37, 112, -43, -110, 49, 74, 33, 32, 46, 102, -119, 110, 68, 33, -100, -111, -126, -25, 8, 15, -122, 115, 26, -13, 1, 6, -95, 93, 67};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // Here the ciphertext is 48 − 16 = 32 bytes, taken from indices 16 to 47.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        keyMaterial.clear();

        // Leading and trailing whitespace is stripped after decoding, so the returned String has
        // none at either end.
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

/*
 * Recovers a string on each invoke() call by decrypting a fixed 48-byte buffer, whose first 16
 * bytes are the IV, with AesDecryptor and key bytes from ByteTables, then decoding the result as
 * UTF-8 and trimming it.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString062 extends Lambda implements Function0 {
    public static final EncryptedString062 INSTANCE = new EncryptedString062();

    public EncryptedString062() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] buffer = new byte[]{-22, 91, -42, -84, -124, -54, -3, 53, 83, -111, -10, -15, 58, 91, -105, -88, -84, 66, -96, -31, 58, 67, -61, 126, -43, 94, -33, 32, -24, 109, -29, -78, -43, 24, -8, 34, -56, 23, 28, 59, -121, 52, 78, -51, 103, -120, 117, 114};

        KeyMaterial keyMaterial = ByteTables.createSecondSixteenByteTable();

        // the first 16 bytes hold the IV, the rest is the ciphertext
        byte[] iv = ArraysKt.copyOfRange(buffer, 0, 16);
        // The end index 48 equals the buffer length, so all 32 bytes after the IV are decrypted.
        byte[] data = ArraysKt.copyOfRange(buffer, 16, 48);
        byte[] decrypted = new AesDecryptor(keyMaterial.bytes, iv, null).decrypt(data);
        // The key is cleared only after decrypt returns, because the decryptor was built from
        // these bytes.
        keyMaterial.clear();

        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

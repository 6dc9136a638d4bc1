/*
 * One fixed string comes out of invoke: the embedded 32 bytes are split into IV and ciphertext and
 * decrypted with a key from ByteTables, and the key is cleared before the text is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplier06 extends Lambda implements Function0 {

    /**
     * Shared instance; the class declares no fields of its own, so calls through it keep no state
     * between invocations and each one decrypts again.
     */
    public static final DecryptedStringSupplier06 INSTANCE = new DecryptedStringSupplier06();

    public DecryptedStringSupplier06() {
        super(0);
    }

    @Override
    public final Object invoke() {
        byte[] encryptedSecret = new byte[]{-32, 66, -24, -69, 126, -115, -116, -93, 7, 127, -43, 52, -13, -119, -40, 114, -115, -60, -91, -59, 70, -14, 12, 66, 37, 55, -84, 11, 23, -7, 75, 69};
        final ByteSecret decryptionKey = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(encryptedSecret, 0, 16);
        byte[] secret = ArraysKt.copyOfRange(encryptedSecret, 16, 16 + 16);
        AesDecryptor aesDecryptor = new AesDecryptor(decryptionKey.bytes, iv, null);
        byte[] decryptedBytes = aesDecryptor.decrypt(secret);
        decryptionKey.clear();
        return StringsKt.trim(new String(decryptedBytes, Charsets.UTF_8)).toString();
    }
}

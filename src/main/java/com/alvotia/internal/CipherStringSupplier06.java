/*
 * Rebuilds one string from 48 embedded bytes on every invoke call. Indexes 0 to 15 are the IV and
 * 16 to 47 are the ciphertext. These go to the decryptor along with the secret, which is cleared
 * afterwards. The UTF-8 text is returned with its outer whitespace trimmed, and INSTANCE holds no
 * state.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CipherStringSupplier06 extends Lambda implements Function0 {
    public static final CipherStringSupplier06 INSTANCE = new CipherStringSupplier06();

    public CipherStringSupplier06() {
        super(0);
    }

    @Override
    public Object invoke() {
        byte[] data = new byte[]{
                65, 73, -109, -75, -49, -5, 113, -47, 36, 47, -107, 27,
                -101, -74, 21, 58, -18, -57, -123, -126, 98, 57, 76, -94,
                52, -21, -3, -14, 54, -52, 13, -100, -18, 89, 40, 79,
                112, 82, -125, 26, 126, 80, 47, -124, 83, -31, -62, -47
        };
        // Decrypts the embedded bytes and clears the secret afterwards.
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // That is 32 bytes, from index 16 through index 47.
        byte[] cipherText = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] plainBytes = decryptor.decrypt(cipherText);
        // Clearing happens after decrypt and before decoding, because the secret is no longer
        // needed once plainBytes exists.
        secret.clear();
        String decoded = new String(plainBytes, Charsets.UTF_8);
        String result = StringsKt.trim(decoded).toString();
        return result;
    }
}

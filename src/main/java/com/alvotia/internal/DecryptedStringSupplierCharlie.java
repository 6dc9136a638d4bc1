/*
 * Decrypts a fixed 48-byte array into a string each time invoke runs. AesDecryptor gets a key from
 * ByteTables.createSecondSixteenByteTable, the first 16 bytes as IV and the rest as ciphertext.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringSupplierCharlie extends Lambda implements Function0 {

    public static final DecryptedStringSupplierCharlie INSTANCE = new DecryptedStringSupplierCharlie();

    public DecryptedStringSupplierCharlie() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final byte[] stringBytes = new byte[]{18, -128, 64, 117, -45, -115, -99, 45, 97, 64, -5, -82, 65, 122, -69, -91, -102, -43, 8, 5, 33, 79, 79, 93, 87, 86, -79, -49, -2, 58, -48, -15, -45, 107, -86, 106, -95, 54, -100, -100, -42, -73, -71, 88, 104, -2, -44, -124};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();

        final byte[] ivBytes = ArraysKt.copyOfRange(stringBytes, 0, 16);
        // End index 48 is exclusive, so the ciphertext is 32 bytes, two 16-byte blocks.
        final byte[] ciphertext = ArraysKt.copyOfRange(stringBytes, 16, 48);

        final byte[] plaintext = new AesDecryptor(secret.bytes, ivBytes, null).decrypt(ciphertext);
        // clear runs only once decrypt has returned, so the key bytes are read first.
        secret.clear();

        return StringsKt.trim(new String(plaintext, Charsets.UTF_8)).toString();
    }
}

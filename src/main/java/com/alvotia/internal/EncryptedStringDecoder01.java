/*
 * Produces one string on demand: invoke splits ENCODED_BYTES into IV and ciphertext, decrypts the
 * ciphertext with AesDecryptor keyed by a newly built ByteSecret, clears that secret, and returns
 * the UTF-8 text with outer whitespace trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder01 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder01 INSTANCE = new EncryptedStringDecoder01();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-96, 11, -102, 77, -29, -123, 27, -18, -91, 114,
        121, -26, 97, -39, -12, -7, 103, 108, 88, 100, 79, -10, -52, 45, -52, 51, -31, -15, -122, 19, -78,
        -25};

    public EncryptedStringDecoder01() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // The end index is exclusive, so this 32-byte array leaves indices 16 to 31, giving 16
        // bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Runs only after decrypt has returned, so the secret's bytes are not touched while the
        // decryptor uses them.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}

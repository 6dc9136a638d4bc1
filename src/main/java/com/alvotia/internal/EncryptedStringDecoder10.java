/*
 * Rebuilds one string from ENCODED_BYTES: the IV and ciphertext are separated, AesDecryptor
 * decrypts with the bytes of a fresh ByteSecret, the secret is cleared, and the UTF-8 result comes
 * back trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder10 extends Lambda implements Function0 {
    public static final EncryptedStringDecoder10 INSTANCE = new EncryptedStringDecoder10();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-85, -127, 78, -83, -59, -48, 90, 123, 63, -66, 74,
        51, 20, -27, -5, -126, -87, 5, -56, -85, -82, 111, -88, -15, -64, 32, 12, 78, 127, -8, -24, -15, -90,
        -28, 13, 43, -6, 86, -64, -72, 65, -53, 20, -120, -37, -56, -30, -79};

    public EncryptedStringDecoder10() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // This array holds 48 bytes, so indices 16 to 47 supply 32 bytes of ciphertext.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Follows decrypt so the secret's bytes stay whole while they are used as the key.
        secondByteSecret.clear();
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}

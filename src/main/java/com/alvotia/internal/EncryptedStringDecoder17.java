/*
 * Rebuilds one string from ENCODED_BYTES: the IV and ciphertext are separated, AesDecryptor
 * decrypts with the bytes of a newly built ByteSecret, that secret is cleared, and the UTF-8
 * result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringDecoder17 extends Lambda implements Function0 {
    /**
     * Shared instance; no result is cached, so each invoke runs the whole decryption.
     */
    public static final EncryptedStringDecoder17 INSTANCE = new EncryptedStringDecoder17();

    // First 16 bytes are the IV, the rest is the ciphertext.
    private static final byte[] ENCODED_BYTES = new byte[]{-28, 28, -36, 59, -45, -102, -61, -14, 69, 49, 126,
        -80, -120, 47, 13, -77, 16, -107, -94, -14, -70, 68, 101, -65, -121, -127, -60, -31, 96, -16, -6, 67,
        64, 112, -82, -79, -118, 54, 73, 72, -118, 50, -110, 43, -33, 96, 76, 47, 91, -65, 103, -63, 0, 118,
        -79, -108, -12, -92, -22, 102, -118, 73, -18, 97};

    public EncryptedStringDecoder17() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secondByteSecret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(ENCODED_BYTES, 0, 16);
        // This array holds 64 bytes, so indices 16 to 63 pass 48 bytes of ciphertext to decrypt.
        byte[] keyWithDataBytes = ArraysKt.copyOfRange(ENCODED_BYTES, 16, ENCODED_BYTES.length);
        byte[] keyBytes = new AesDecryptor(secondByteSecret.bytes, iv, null).decrypt(keyWithDataBytes);
        // Placed after decrypt so the key bytes stay whole for the full operation.
        secondByteSecret.clear();
        // trim returns a CharSequence, so toString produces the returned String without whitespace
        // at either end.
        return StringsKt.trim(new String(keyBytes, Charsets.UTF_8)).toString();
    }
}

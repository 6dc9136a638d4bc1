/*
 * Rebuilds one longer string when invoke runs: of the 96 bytes in the array, the first 16 form the
 * IV and the last 80 the cipher text, decrypted with ByteTables key bytes, decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedStringProvider08 extends Lambda implements Function0 {
    /**
     * One shared instance; no state is kept, so each call repeats the work.
     */
    public static final DecryptedStringProvider08 INSTANCE = new DecryptedStringProvider08();

    public DecryptedStringProvider08() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte[] encrypted = {20, -57, 56, 95, -3, -54, 106, -98, -97, 126, 55, -59, -79, 35, -32, -117, 25, 77, 32, 39, 85, -2, -115, 85, -110, 22, 50, 14, -112, -105, -109, -119, 42, -34, -76, 52, -15, -22, 60, 114, -11, -115, 101, 14, -49, 120, 7, 35, 18, -98, 47, 34, 52, 102, -13, 5, -32, -105, -39, -94, -91, 82, 18, -54, 7, -34, -112, -15, -120, -100, 65, 116, 10, -62, -13, -24, -100, -9, -41, 19, -92, 94, -122, 116, 115, -50, -87, -5, 56, 64, 104, 71, -80, -128, 14, -123};
        KeyHandle keyHandle = ByteTables.createSecondSixteenByteTable();
        // the first 16 bytes are the IV, the rest is the cipher text
        byte[] iv = ArraysKt.copyOfRange(encrypted, 0, 16);
        // 80 bytes is five times 16.
        byte[] cipherText = ArraysKt.copyOfRange(encrypted, 16, 96);
        // The decryptor gets the key bytes, the IV and null; decrypt then takes the cipher text.
        byte[] decrypted = new AesDecryptor(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

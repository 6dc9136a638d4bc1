/*
 * Returns one fixed string per invoke call: a fresh ByteTables key and the array's leading 16
 * bytes drive AesDecryptor over the body, then the key holder is cleared and the UTF-8 text
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString042 extends Lambda implements Function0 {

    /**
     * One shared instance serves all callers, since the class keeps no per-call fields.
     */
    public static final DecryptedString042 INSTANCE = new DecryptedString042();

    public DecryptedString042() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {25, -99, -59, -17, -66, 3, 80, 12, -22, 55, 87, 22, 15, 66, 70, 84, -14, -31, 22, -28, -75, -39, -103, 75, -97, -27, -24, 7, 126, 37, -32, -64, 87, 88, -57, -109, -107, -72, 1, 14, 63, -52, -105, 70, -21, 24, 114, -94};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 48 bytes in the array minus the 16-byte head leaves a 32-byte body, ending at index 47.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

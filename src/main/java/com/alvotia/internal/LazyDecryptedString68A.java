/*
 * Recovers one string from a 64-byte literal each time invoke runs. Bytes 0 to 16 serve as the IV
 * and bytes 16 to 64 as ciphertext, decrypted with a key from ByteTables. The key is cleared right
 * after decryption, and the UTF-8 plaintext is trimmed before being returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString68A extends Lambda implements Function0 {
    public static final LazyDecryptedString68A INSTANCE = new LazyDecryptedString68A();

    public LazyDecryptedString68A() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-32, -6, -5, -97, -117, -75, 105, 106, 19, -88, -124, -121, -117, -51, -24, 23, 91, -21, -30, -35, -106, 20, 109, -36, 112, -80, -69, 124, -47, 80, 11, -42, -93, 82, -107, -63, -106, -68, -70, -39, 20, 33, 78, -93, 108, 2, 82, -103, -64, 74, 102, -104, -7, 98, 56, 102, 102, 116, -108, -106, -3, -94, 103, -57}, 0, 16);
        // The literal must hold at least 64 bytes for this range; it yields 48 bytes, three
        // 16-byte blocks of ciphertext.
        byte[] data = ArraysKt.copyOfRange(new byte[]{-32, -6, -5, -97, -117, -75, 105, 106, 19, -88, -124, -121, -117, -51, -24, 23, 91, -21, -30, -35, -106, 20, 109, -36, 112, -80, -69, 124, -47, 80, 11, -42, -93, 82, -107, -63, -106, -68, -70, -39, 20, 33, 78, -93, 108, 2, 82, -103, -64, 74, 102, -104, -7, 98, 56, 102, 102, 116, -108, -106, -3, -94, 103, -57}, 16, 64);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        // Whitespace at either end of the decoded text is removed, and toString turns the trimmed
        // CharSequence into a String.
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}

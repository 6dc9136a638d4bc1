/*
 * Recovers one string from a 32-byte literal each time invoke is called. It splits the literal
 * into a 16-byte IV and 16 bytes of ciphertext, decrypts with a key fetched from ByteTables, wipes
 * that key, and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString32C extends Lambda implements Function0 {
    public static final LazyDecryptedString32C INSTANCE = new LazyDecryptedString32C();

    public LazyDecryptedString32C() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-33, -50, 62, -70, 100, -36, -19, 9, -64, -52, -125, 105, -99, 3, 86, 113, 36, 55, -116, -64, -8, -56, -62, 51, 49, 85, -103, -42, -36, 35, -41, -71}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{-33, -50, 62, -70, 100, -36, -19, 9, -64, -52, -125, 105, -99, 3, 86, 113, 36, 55, -116, -64, -8, -56, -62, 51, 49, 85, -103, -42, -36, 35, -41, -71}, 16, 32);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        // trim returns a CharSequence, so toString is needed to hand back a String.
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}

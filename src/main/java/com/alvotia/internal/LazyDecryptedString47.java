/*
 * Decrypts a 48-byte literal into a string whenever invoke runs. Bytes 0 to 16 are the IV and
 * bytes 16 to 48 are ciphertext, decrypted with a key table from ByteTables. The key is cleared
 * once decryption returns, and the UTF-8 text is trimmed before it is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString47 extends Lambda implements Function0 {
    public static final LazyDecryptedString47 INSTANCE = new LazyDecryptedString47();

    public LazyDecryptedString47() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(new byte[]{116, 21, -101, 10, -109, 20, 54, 23, -64, -71, -115, 77, 61, 89, -105, 48, -50, 30, 106, 68, 16, 48, 52, 118, -103, -111, -122, -23, -28, 119, -20, -15, 28, -112, -46, 75, 36, 69, -63, -86, -123, 24, -56, 94, 119, 102, 100, 50}, 0, 16);
        // The literal must be at least 48 bytes long or copyOfRange throws; the slice gives 32
        // bytes, two 16-byte blocks.
        byte[] data = ArraysKt.copyOfRange(new byte[]{116, 21, -101, 10, -109, 20, 54, 23, -64, -71, -115, 77, 61, 89, -105, 48, -50, 30, 106, 68, 16, 48, 52, 118, -103, -111, -122, -23, -28, 119, -20, -15, 28, -112, -46, 75, 36, 69, -63, -86, -123, 24, -56, 94, 119, 102, 100, 50}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}

/*
 * Decrypts two blocks of ciphertext stored after a 16-byte IV in a 48-byte literal and returns the
 * result as a trimmed string. The key is a ByteTables table fetched per call and cleared as soon
 * as decryption is done, so no key material lives beyond the call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class LazyDecryptedString48D extends Lambda implements Function0 {
    public static final LazyDecryptedString48D INSTANCE = new LazyDecryptedString48D();

    public LazyDecryptedString48D() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret t = ByteTables.createSecondSixteenByteTable();
        // The first 16 bytes of the literal become the IV.
        byte[] iv = ArraysKt.copyOfRange(new byte[]{-98, 15, -115, 97, -82, 104, -103, -113, -62, -92, 85, -112, -9, -87, -48, -40, 113, -52, Byte.MIN_VALUE, -49, 122, 43, -57, -73, 98, 91, 59, -20, 16, -84, -127, -42, -122, 81, -31, -117, 30, -127, 116, 13, -90, -64, 100, 87, -50, 100, 72, -86}, 0, 16);
        byte[] data = ArraysKt.copyOfRange(new byte[]{-98, 15, -115, 97, -82, 104, -103, -113, -62, -92, 85, -112, -9, -87, -48, -40, 113, -52, Byte.MIN_VALUE, -49, 122, 43, -57, -73, 98, 91, 59, -20, 16, -84, -127, -42, -122, 81, -31, -117, 30, -127, 116, 13, -90, -64, 100, 87, -50, 100, 72, -86}, 16, 48);
        byte[] plain = new AesDecryptor(t.bytes, iv, null).decrypt(data);
        t.clear();
        // The plaintext is decoded as UTF-8 before trimming, so multi-byte characters are kept
        // whole.
        return StringsKt.trim(new String(plain, Charsets.UTF_8)).toString();
    }
}

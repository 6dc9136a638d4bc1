/*
 * Produces a fixed string each time invoke is called: the ByteTables key and the array's first 16
 * bytes set up AesDecryptor, the body is decrypted, the key holder is cleared and UTF-8 text
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DecryptedString222 extends Lambda implements Function0 {

    public static final DecryptedString222 INSTANCE = new DecryptedString222();

    public DecryptedString222() {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] data = new byte[] {-108, 26, 10, 89, 88, 64, -120, 80, 0, -35, -26, 118, -18, 69, 102, 9, -106, -114, -119, 83, 122, -112, 29, -57, -29, -56, -17, 107, -27, -73, -113, -4, -21, 76, 89, -37, -62, -13, 80, -74, -92, -71, 44, -65, -59, -128, -10, 56};
        // The first 16 bytes set up the decryptor, the remainder is decrypted
        byte[] iv = ArraysKt.copyOfRange(data, 0, 16);
        // 48 embedded bytes leave a 32-byte body at indexes 16 to 47, and the range end must
        // follow the array length.
        byte[] encrypted = ArraysKt.copyOfRange(data, 16, 48);
        AesDecryptor decryptor = new AesDecryptor(secret.bytes, iv, null);
        byte[] decrypted = decryptor.decrypt(encrypted);
        secret.clear();
        return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
    }
}

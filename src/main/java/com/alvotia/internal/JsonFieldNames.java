package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * The field names used by both ResultPairSerializer and ResultPairDeserializer. Changing one
 * changes how stored pairs are written and read back.
 */
public final class JsonFieldNames {
    public static final String firstKey;

    public static final String secondKey;

    static {
        // Each array holds a 16-byte IV followed by the encrypted value.
        byte[] bArr = {-25, 14, 25, 61, 2, -77, -18, -92, 67, 91, -89, -63, 35, 61, -64, -21, 87, 46, 14, 48, -38, -100, 78, -107, 86, 65, 92, 97, -20, -38, -28, 37};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(bArr, 0, 16);
        byte[] copyOfRange = ArraysKt.copyOfRange(bArr, 16, 32);
        byte[] decrypt = new AesDecryptor(secret.bytes, iv, null).decrypt(copyOfRange);
        // The table is cleared after one decryption. A new table is created for the second key.
        secret.clear();
        Charset charset;
        firstKey = StringsKt.trim(new String(decrypt, charset = Charsets.UTF_8)).toString();
        byte[] bArr2 = {-43, -86, -114, -26, -65, -40, -64, -30, 93, 108, 70, 119, -9, -94, -66, 66, 74, 27, -124, 36, 87, -36, -20, 14, 85, -66, 100, 12, -20, -56, -116, 5};
        ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArraysKt.copyOfRange(bArr2, 0, 16);
        byte[] copyOfRange2 = ArraysKt.copyOfRange(bArr2, 16, 32);
        byte[] decrypt2 = new AesDecryptor(secret2.bytes, iv2, null).decrypt(copyOfRange2);
        secret2.clear();
        secondKey = StringsKt.trim(new String(decrypt2, charset)).toString();
    }
}

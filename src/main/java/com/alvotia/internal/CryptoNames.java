package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

/**
 * Both names are set once, at class load. An exception while decrypting fails class
 * initialization, so every later use of the class fails too.
 */
public final class CryptoNames {
    public static final String firstName;

    public static final String secondName;

    static {
        // Each array holds a 16-byte IV followed by the encrypted value.
        byte[] bArr = new byte[]{83, -76, -3, 66, 109, 1, -94, 7, 86, -97, -3, -36, -90, -108, -100, 75, -58, 127, 94, 119, -81, -2, 76, -75, 69, 74, 7, -35, 104, -38, -66, -43};
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(bArr, 0, 16);
        byte[] copyOfRange = ArraysKt.copyOfRange(bArr, 16, 32);
        byte[] decrypt = new AesDecryptor(secret.bytes, iv, null).decrypt(copyOfRange);
        // Each key table is cleared right after one decryption. That is why a fresh table is
        // created for the second value.
        secret.clear();
        Charset charset;
        // The charset captured here is reused for the second value.
        firstName = StringsKt.trim(new String(decrypt, charset = Charsets.UTF_8)).toString();
        byte[] bArr2 = new byte[]{43, -15, -89, 7, 28, -14, -20, 5, 49, 5, 71, -99, 117, -70, -11, 30, 61, -67, -118, 71, -99, 49, 119, 0, 4, -108, -4, 84, 103, 52, -101, 30};
        ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArraysKt.copyOfRange(bArr2, 0, 16);
        byte[] copyOfRange2 = ArraysKt.copyOfRange(bArr2, 16, 32);
        byte[] decrypt2 = new AesDecryptor(secret2.bytes, iv2, null).decrypt(copyOfRange2);
        secret2.clear();
        secondName = StringsKt.trim(new String(decrypt2, charset)).toString();
    }
}

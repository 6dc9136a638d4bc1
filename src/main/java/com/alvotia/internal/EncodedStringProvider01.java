/*
 * Builds a string on each invoke call: the first 16 bytes of a fixed 48-byte array become iv, the
 * other 32 are decrypted with a key from ByteTables, and the result is decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider01 extends Lambda implements Function0 {
  public static final EncodedStringProvider01 INSTANCE = new EncodedStringProvider01();

  public EncodedStringProvider01() {
    // Arity 0 tells the Kotlin Lambda base that this is a no-argument Function0.
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        52, 107, -97, -122, 20, -56, 86, 74, 98, -29, 41, 118, 32, 15, -117, -18,
        -5, 88, 50, -20, 87, -128, 119, -71, 83, -12, -75, 43, 1, 101, -92, 47,
        -28, -13, -17, 113, 109, -55, -60, 76, 59, -6, -74, 110, -48, 104, 33, -36
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    // The end index 48 must equal the array length, since copyOfRange throws if it runs past the
    // end.
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

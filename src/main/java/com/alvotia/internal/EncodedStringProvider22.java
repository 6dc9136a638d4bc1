/*
 * Returns a string from each invoke by decrypting bytes 16 to 47 of a fixed 48-byte array, using
 * bytes 0 to 15 as iv and a key from ByteTables, then decoding as UTF-8 and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider22 extends Lambda implements Function0 {
  public static final EncodedStringProvider22 INSTANCE = new EncodedStringProvider22();

  public EncodedStringProvider22() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        108, 25, -100, 53, 80, 36, -3, 20, -125, 22, 102, 102, -117, -46, 98, 81,
        50, 65, 121, 51, -95, 86, -5, 112, 53, -25, 99, 77, -96, 87, 84, 120,
        -33, 63, 69, 3, -79, 121, -14, 113, -67, 54, -86, -111, 105, -82, 35, -24
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // key is cleared after decrypt returns and before dec is decoded, so the key is unused past
    // this line.
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

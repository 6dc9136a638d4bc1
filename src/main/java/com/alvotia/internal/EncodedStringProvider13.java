/*
 * Returns a trimmed UTF-8 string on each invoke by decrypting bytes 16 to 31 of a fixed 32-byte
 * array, with bytes 0 to 15 as iv and a key from ByteTables.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider13 extends Lambda implements Function0 {
  public static final EncodedStringProvider13 INSTANCE = new EncodedStringProvider13();

  public EncodedStringProvider13() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        50, -115, 23, 31, -13, 67, 115, -53, -39, -108, 99, 121, 105, -9, 94, 34,
        44, -43, -89, -124, 28, -92, -119, 82, 25, -34, 0, -112, -62, -127, -16, -65
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    // Offsets 0 and 16 fix iv at exactly 16 bytes; the data slice then starts where iv ends.
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

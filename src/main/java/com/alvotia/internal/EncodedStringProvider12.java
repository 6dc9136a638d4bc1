/*
 * Every invoke call rebuilds one string from a 32-byte array, using its first 16 bytes as iv and
 * decrypting the last 16 with a key from ByteTables before UTF-8 decoding and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider12 extends Lambda implements Function0 {
  /**
   * Single shared instance; invoke holds no fields, so each call repeats the full decryption.
   */
  public static final EncodedStringProvider12 INSTANCE = new EncodedStringProvider12();

  public EncodedStringProvider12() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        44, -20, -4, 70, -87, 11, 58, 57, 14, -35, -103, 40, -96, -125, 124, -80,
        -59, -83, -48, 125, 92, -103, 95, 60, 68, 93, -80, -86, -26, -59, 74, 65
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

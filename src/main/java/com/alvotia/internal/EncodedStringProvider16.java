/*
 * Each invoke call decrypts the last 32 bytes of a fixed 48-byte array, taking the first 16 as iv
 * and a key from ByteTables, and returns the decoded UTF-8 text with surrounding whitespace
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider16 extends Lambda implements Function0 {
  public static final EncodedStringProvider16 INSTANCE = new EncodedStringProvider16();

  public EncodedStringProvider16() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        99, 17, -43, 67, 9, 5, -9, -83, -12, 43, 116, 39, 70, -101, -48, 106,
        -66, 75, -31, 117, -119, -17, -35, 3, -53, 8, 18, 47, -66, 88, -19, -44,
        124, 88, 101, -13, 73, 124, -58, -73, 119, 120, -53, -98, -11, -85, 69, -114
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // key.clear runs once decrypt has produced dec, so key.bytes must not be read after this
    // point.
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

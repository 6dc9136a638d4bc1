/*
 * Builds a string on each invoke from a 32-byte array: iv is its first 16 bytes, data its last 16,
 * decrypted with a key from ByteTables and decoded as trimmed UTF-8.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider17 extends Lambda implements Function0 {
  public static final EncodedStringProvider17 INSTANCE = new EncodedStringProvider17();

  public EncodedStringProvider17() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -23, -87, -120, 105, -5, 2, 100, -123, -114, 47, -34, 112, 8, -106, 44, 54,
        18, -38, 39, -111, 9, 63, 81, -127, 8, -80, 72, 123, -73, -63, -124, 73
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    // Returned as Object for Function0, though the value is always a String.
    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

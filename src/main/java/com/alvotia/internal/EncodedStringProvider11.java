/*
 * Decrypts a fixed 32-byte array on each invoke: bytes 0 to 15 become iv, bytes 16 to 31 are
 * decrypted under a ByteTables key, and the output is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider11 extends Lambda implements Function0 {
  public static final EncodedStringProvider11 INSTANCE = new EncodedStringProvider11();

  public EncodedStringProvider11() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        25, 33, 56, -71, 22, -7, -2, 80, 86, -63, 28, -30, 9, 19, -60, 56,
        3, -78, 84, 2, -48, -41, -105, 78, 41, 113, -12, -38, 79, 34, -34, 75
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    // Trimming happens after decoding, so whitespace is removed as characters rather than as raw
    // bytes.
    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

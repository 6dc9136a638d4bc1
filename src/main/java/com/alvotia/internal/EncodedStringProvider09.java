/*
 * Each call to invoke decrypts bytes 16 to 31 of a fixed 32-byte array, using bytes 0 to 15 as iv
 * and a key from ByteTables, and returns the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider09 extends Lambda implements Function0 {
  public static final EncodedStringProvider09 INSTANCE = new EncodedStringProvider09();

  public EncodedStringProvider09() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        67, -87, 114, -119, -81, 54, -60, -11, -9, -128, -103, -76, -41, 27, 120, 67,
        -9, 78, 67, 43, 85, -23, -69, -38, 67, 20, 44, -53, 18, 117, 1, -14
    };

    // The key is fetched per call and cleared after use, so no key object is shared between calls.
    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

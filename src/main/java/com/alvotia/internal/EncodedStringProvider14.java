/*
 * On every invoke, takes a fixed 32-byte array, uses the first 16 bytes as iv, decrypts the other
 * 16 with a key from ByteTables, and returns the result decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider14 extends Lambda implements Function0 {
  public static final EncodedStringProvider14 INSTANCE = new EncodedStringProvider14();

  public EncodedStringProvider14() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        35, -116, -40, -23, -25, 102, 47, -15, 46, -57, 33, -106, 7, -71, -31, -54,
        41, -22, -25, 72, -121, 15, 4, -114, -67, -19, -97, 3, -122, -98, -11, -119
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // Clearing comes after decrypt and before decoding, so the key is not held while the string is
    // built.
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

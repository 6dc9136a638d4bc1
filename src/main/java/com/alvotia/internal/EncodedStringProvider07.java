/*
 * On each invoke, splits a fixed 32-byte array into a 16-byte iv and 16 bytes of data, decrypts
 * the data with a ByteTables key and returns it as trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider07 extends Lambda implements Function0 {
  public static final EncodedStringProvider07 INSTANCE = new EncodedStringProvider07();

  public EncodedStringProvider07() {
    // Arity 0 marks this Lambda as a Function0 whose invoke takes no arguments.
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -33, 79, -105, -100, 17, 70, -80, -118, 101, -64, 51, 10, 39, -78, 15, -109,
        -77, -59, -31, -44, -95, -53, -59, -128, 47, 18, 94, -101, 116, -73, 55, 97
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

/*
 * On each invoke, decrypts bytes 16 to 31 of a fixed 32-byte array with bytes 0 to 15 as iv and a
 * ByteTables key, and returns the UTF-8 text trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider19 extends Lambda implements Function0 {
  public static final EncodedStringProvider19 INSTANCE = new EncodedStringProvider19();

  public EncodedStringProvider19() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        14, 113, 88, 60, 18, -100, 18, -52, -80, 43, -97, 69, -76, 19, 22, -83,
        46, -127, 61, -2, 103, -49, 109, 19, 2, -111, 81, 13, -53, -22, -62, -37
    };

    // The key is obtained per call and cleared after decrypt, so no key object is carried from one
    // call to the next.
    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

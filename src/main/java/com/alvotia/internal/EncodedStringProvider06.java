/*
 * Returns a string built at each invoke call from a 32-byte array, whose first half is used as iv
 * and whose second half is decrypted with a key from ByteTables before UTF-8 decoding and
 * trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider06 extends Lambda implements Function0 {
  public static final EncodedStringProvider06 INSTANCE = new EncodedStringProvider06();

  public EncodedStringProvider06() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        87, -34, 92, 43, -25, -77, -23, -13, 77, 79, 50, 51, 56, -71, -88, -37,
        -32, 115, 118, -104, 26, -39, -51, -25, 86, -121, -3, -109, 84, -127, -77, 30
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // key is cleared only after decrypt returns, so the decryptor has used key.bytes by then.
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

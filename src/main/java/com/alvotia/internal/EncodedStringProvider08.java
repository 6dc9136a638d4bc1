/*
 * Produces a string from a 32-byte array each time invoke is called: the leading 16 bytes serve as
 * iv, the trailing 16 are decrypted with a key from ByteTables, and the text is decoded as UTF-8
 * and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider08 extends Lambda implements Function0 {
  public static final EncodedStringProvider08 INSTANCE = new EncodedStringProvider08();

  public EncodedStringProvider08() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        45, -110, 55, 12, -11, 15, -16, -82, -99, 18, -127, 8, 66, -125, 115, 23,
        98, -53, -124, 115, 70, -127, 108, 5, 54, -33, 85, -18, -16, -89, 18, 56
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    // The result is returned as Object to fit Function0, although it is always a String.
    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

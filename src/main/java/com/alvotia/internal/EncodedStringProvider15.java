/*
 * Produces a string from a fixed 48-byte array each time invoke runs: bytes 0 to 15 are iv, bytes
 * 16 to 47 are decrypted with a ByteTables key, and the text is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider15 extends Lambda implements Function0 {
  public static final EncodedStringProvider15 INSTANCE = new EncodedStringProvider15();

  public EncodedStringProvider15() {
    // Arity 0 matches Function0, whose invoke takes no arguments and is called through this shared
    // instance.
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        71, -60, 3, -64, 74, -110, -61, 48, -108, 76, -15, 55, -79, -126, -61, 16,
        -50, 68, -65, -6, -123, 10, -83, -98, 49, -5, -123, -18, -24, -42, 18, -124,
        39, -7, -99, 105, -99, -71, -97, 111, 107, -47, 111, -89, -43, -87, 63, -90
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

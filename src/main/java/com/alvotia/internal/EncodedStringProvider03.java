/*
 * Yields a string from invoke by decrypting the last 32 bytes of a 48-byte array, with its first
 * 16 bytes as iv and a ByteTables key, then decoding as UTF-8 and trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider03 extends Lambda implements Function0 {
  public static final EncodedStringProvider03 INSTANCE = new EncodedStringProvider03();

  public EncodedStringProvider03() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -30, 89, 81, 122, 69, -102, 19, 67, -69, -90, 57, -6, 29, 125, 41, 100,
        -79, -45, 70, 40, 40, 81, -121, 25, 20, -45, -48, 117, 49, -32, 65, -87,
        20, -101, 6, 96, -107, 92, 122, 123, -49, 7, -62, -105, 75, -94, -3, 46
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    // trim drops leading and trailing whitespace from the decoded text, so a result such as " a "
    // comes back as "a".
    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

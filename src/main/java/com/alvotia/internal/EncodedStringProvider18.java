/*
 * Decrypts a fixed 48-byte array into a string whenever invoke is called, splitting it into a
 * 16-byte iv and 32 bytes of data and using a key from ByteTables, then decoding as UTF-8 and
 * trimming.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider18 extends Lambda implements Function0 {
  public static final EncodedStringProvider18 INSTANCE = new EncodedStringProvider18();

  public EncodedStringProvider18() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -50, -44, 67, 110, -88, 69, 79, -78, 20, -11, 50, 26, 74, -122, 36, -104,
        117, 17, 125, 23, 14, -86, 41, 68, 119, -25, -65, -22, 108, -90, -38, -29,
        -19, 88, -54, -19, -127, 75, 29, 77, 97, -6, -22, 13, -65, -111, -72, -14
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    // Taking bytes 16 up to 48 gives 32 bytes; 48 is the array length and must move with it.
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

/*
 * Each invoke call turns a fixed 48-byte array into a string: iv is bytes 0 to 15, data is bytes
 * 16 to 47, the key comes from ByteTables, and the decrypted bytes are read as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider04 extends Lambda implements Function0 {
  /**
   * One shared instance; invoke keeps no fields, so every call repeats the whole decryption.
   */
  public static final EncodedStringProvider04 INSTANCE = new EncodedStringProvider04();

  public EncodedStringProvider04() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        93, -48, -37, -105, -33, -117, 40, -11, -18, 122, 45, 0, -37, 113, -66, -128,
        106, 40, -114, 37, -25, 108, -32, -118, -97, 23, -97, 34, -122, 92, 62, 121,
        -119, 23, 47, 92, 50, -68, -74, -24, 113, -34, -39, -74, 93, 92, 46, 122
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

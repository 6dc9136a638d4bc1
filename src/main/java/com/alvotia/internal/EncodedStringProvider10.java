/*
 * Turns a fixed 48-byte array into a string on every invoke call by using its first 16 bytes as
 * iv, decrypting the remaining 32 with a key from ByteTables, and trimming the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider10 extends Lambda implements Function0 {
  public static final EncodedStringProvider10 INSTANCE = new EncodedStringProvider10();

  public EncodedStringProvider10() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        24, 125, -101, 5, -29, 81, 6, -48, 32, 25, 94, -7, -44, 4, 75, 37,
        -115, -10, 57, 51, 56, 123, 19, 20, -107, 81, 93, -15, -44, -118, 16, -42,
        -53, 12, -47, -5, -58, 23, -49, -8, 37, 64, 39, 116, -1, -17, -63, 127
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    // Copying 16 to 48 takes 32 bytes; if the array length changes, this end index must change
    // with it or copyOfRange throws.
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

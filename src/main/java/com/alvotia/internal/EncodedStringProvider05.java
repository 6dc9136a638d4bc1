/*
 * Decrypts a fixed 32-byte array into a string on each invoke: bytes 0 to 15 are iv, bytes 16 to
 * 31 the data, and the output is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider05 extends Lambda implements Function0 {
  public static final EncodedStringProvider05 INSTANCE = new EncodedStringProvider05();

  public EncodedStringProvider05() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        106, -127, 66, 102, 57, -3, -123, 66, -120, -116, -108, 10, 112, -50, -95, -41,
        -115, 106, 69, 67, 111, 7, 55, 67, -5, 120, 62, -25, -1, 109, -73, 117
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    // With only 32 bytes here, data is a single 16-byte slice; the end index must track the array
    // length or copyOfRange throws.
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

/*
 * Decrypts a fixed 48-byte array into a string each time invoke runs, taking bytes 0 to 15 as iv
 * and bytes 16 to 47 as the data, under a key fetched from ByteTables on every call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider02 extends Lambda implements Function0 {
  public static final EncodedStringProvider02 INSTANCE = new EncodedStringProvider02();

  public EncodedStringProvider02() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -83, -112, -66, 119, -17, 82, -18, -114, -75, 18, -113, -70, -88, 76, -17, 124,
        -106, 102, 24, 74, -66, -119, -126, -14, 26, -25, 73, 91, 43, -125, -72, -21,
        -40, -98, 58, -91, -118, -87, 65, -58, 31, 31, -19, 40, 1, -11, 21, -29
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // The key is cleared once decrypt has returned, so nothing after this line may read key.bytes.
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

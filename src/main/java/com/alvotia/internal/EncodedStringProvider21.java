/*
 * Produces a string on each invoke from a fixed 64-byte array: bytes 0 to 15 become iv, bytes 16
 * to 63 are decrypted with a key from ByteTables, and the result is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider21 extends Lambda implements Function0 {
  public static final EncodedStringProvider21 INSTANCE = new EncodedStringProvider21();

  public EncodedStringProvider21() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        100, -39, 61, 38, -31, -105, -80, 96, -88, -105, 3, 17, 13, 78, -84, 123,
        -43, 103, 15, 55, 112, 80, -106, 53, 19, -9, -74, 9, -87, 75, -114, -20,
        -79, -110, -62, 24, 114, -38, -89, 94, 116, -21, 110, -92, -92, 103, 127, 5,
        -88, -52, -100, 60, 20, -16, -125, 93, 76, -63, 53, -24, -92, 60, -73, 87
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    // This array is 64 bytes long, so the data slice ends at 64 and holds 48 bytes; the end index
    // must match the length or copyOfRange throws.
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 64);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

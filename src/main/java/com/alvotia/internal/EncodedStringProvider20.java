/*
 * Every invoke call turns a fixed 48-byte array into a string: the first 16 bytes serve as iv, the
 * other 32 are decrypted with a key from ByteTables, and the text is read as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncodedStringProvider20 extends Lambda implements Function0 {
  public static final EncodedStringProvider20 INSTANCE = new EncodedStringProvider20();

  public EncodedStringProvider20() {
    super(0);
  }

  @Override
  public final Object invoke() {
    final byte[] ciphered = new byte[]{
        -89, 101, -48, -33, 70, 4, 27, -20, -16, 40, 119, 118, 102, -81, 92, 56,
        39, 38, 102, -84, 36, 114, 37, 31, -21, -2, -116, 125, -24, 14, -97, -113,
        -120, -103, -25, -80, -68, -88, -123, 3, -27, 50, 4, -69, 6, -119, -6, 38
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraysKt.copyOfRange(ciphered, 0, 16);
    final byte[] data = ArraysKt.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    key.clear();

    // trim removes only leading and trailing whitespace; spaces inside the decoded text stay.
    return StringsKt.trim(new String(dec, Charsets.UTF_8)).toString();
  }
}

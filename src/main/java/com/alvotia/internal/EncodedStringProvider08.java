package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class EncodedStringProvider08 extends LambdaBase implements VoidCallback {
  public static final EncodedStringProvider08 INSTANCE = new EncodedStringProvider08();

  public EncodedStringProvider08() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // Bytes 0-15 are the IV and bytes 16-31 are the 16 ciphertext bytes.
    final byte[] ciphered = new byte[]{
        45, -110, 55, 12, -11, 15, -16, -82, -99, 18, -127, 8, 66, -125, 115, 23,
        98, -53, -124, 115, 70, -127, 108, 5, 54, -33, 85, -18, -16, -89, 18, 56
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraySlices.copyOfRange(ciphered, 0, 16);
    // The bound 32 must track the array length if the bytes change.
    final byte[] data = ArraySlices.copyOfRange(ciphered, 16, 32);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // Cleared only after decrypt returns, since the decryptor was given key.bytes.
    key.clear();

    return StringSearchUtils.trim(new String(dec, TextCharsets.DEFAULT)).toString();
  }
}

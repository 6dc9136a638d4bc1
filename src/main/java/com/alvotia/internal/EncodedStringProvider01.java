package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class EncodedStringProvider01 extends LambdaBase implements VoidCallback {
  public static final EncodedStringProvider01 INSTANCE = new EncodedStringProvider01();

  public EncodedStringProvider01() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // Bytes 0-15 are the IV and bytes 16-47 are the 32 ciphertext bytes, 48 in total.
    final byte[] ciphered = new byte[]{
        52, 107, -97, -122, 20, -56, 86, 74, 98, -29, 41, 118, 32, 15, -117, -18,
        -5, 88, 50, -20, 87, -128, 119, -71, 83, -12, -75, 43, 1, 101, -92, 47,
        -28, -13, -17, 113, 109, -55, -60, 76, 59, -6, -74, 110, -48, 104, 33, -36
    };

    final ByteSecret key = ByteTables.createSecondSixteenByteTable();
    final byte[] iv = ArraySlices.copyOfRange(ciphered, 0, 16);
    // The bound 48 must track the array length if the bytes change.
    final byte[] data = ArraySlices.copyOfRange(ciphered, 16, 48);

    final byte[] dec = new AesDecryptor(key.bytes, iv, null).decrypt(data);
    // Cleared only after decrypt returns, because the decryptor was given key.bytes.
    key.clear();

    return StringSearchUtils.trim(new String(dec, TextCharsets.DEFAULT)).toString();
  }
}

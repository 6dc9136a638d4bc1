package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class EncodedStringProvider05 extends LambdaBase implements VoidCallback {
  public static final EncodedStringProvider05 INSTANCE = new EncodedStringProvider05();

  public EncodedStringProvider05() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // Bytes 0-15 are the IV and bytes 16-31 are the 16 ciphertext bytes.
    final byte[] ciphered = new byte[]{
        106, -127, 66, 102, 57, -3, -123, 66, -120, -116, -108, 10, 112, -50, -95, -41,
        -115, 106, 69, 67, 111, 7, 55, 67, -5, 120, 62, -25, -1, 109, -73, 117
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

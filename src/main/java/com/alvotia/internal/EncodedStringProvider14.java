package com.alvotia.internal;

import unnamed.ArraySlices;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextCharsets;
import unnamed.VoidCallback;

public final class EncodedStringProvider14 extends LambdaBase implements VoidCallback {
  public static final EncodedStringProvider14 INSTANCE = new EncodedStringProvider14();

  public EncodedStringProvider14() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // Bytes 0-15 are the IV and bytes 16-31 are the 16 ciphertext bytes.
    final byte[] ciphered = new byte[]{
        35, -116, -40, -23, -25, 102, 47, -15, 46, -57, 33, -106, 7, -71, -31, -54,
        41, -22, -25, 72, -121, 15, 4, -114, -67, -19, -97, 3, -122, -98, -11, -119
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

package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class EncryptedString20 extends LambdaBase implements VoidCallback {
   public static final EncryptedString20 INSTANCE = new EncryptedString20();

   public EncryptedString20() {
      super(0);
   }

   @Override
   public final Object invoke() {
      byte[] cipherText = new byte[]{57, -78, -105, -37, 15, -85, -75, 72, -122, -101, 25, 90, -74, -49, -87, 123, 20, -85, 36, -110, 20, -5, -76, 10, -42, -110, 111, 27, 56, -39, 96, 12};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      // Bytes 0 to 16 are the IV, one 16-byte AES block.
      byte[] iv = ByteArrays.copyOfRange(cipherText, 0, 16);
      // The remaining 32 - 16 = 16 bytes, a single block, are decrypted; the end index must equal
      // the array length.
      byte[] message = ByteArrays.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringSearchUtils.trim(new String(plainText, TextEncodings.DEFAULT)).toString();
   }
}

package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class EncryptedString08 extends LambdaBase implements VoidCallback {
   public static final EncryptedString08 INSTANCE = new EncryptedString08();

   public EncryptedString08() {
      super(0);
   }

   @Override
   public final Object invoke() {
      byte[] cipherText = new byte[]{12, -82, -55, 105, 12, -4, -35, -7, 127, -53, -62, -18, 90, 6, -34, -9, -119, 53, -119, -112, -90, -19, 109, -72, -49, 2, -89, -14, 62, 47, -126, -18};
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

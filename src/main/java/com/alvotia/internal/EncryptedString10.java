package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class EncryptedString10 extends LambdaBase implements VoidCallback {
   public static final EncryptedString10 INSTANCE = new EncryptedString10();

   public EncryptedString10() {
      super(0);
   }

   @Override
   public final Object invoke() {
      byte[] cipherText = new byte[]{-57, -94, 104, -51, -87, -61, -127, -3, -8, 33, -123, 116, -103, 112, -53, -24, 108, -58, -44, 39, 63, -14, -48, 92, 41, -120, 45, 59, -48, -106, -49, -88};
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

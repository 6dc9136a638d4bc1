package com.alvotia.internal;

import unnamed.ByteArrays;
import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.TextEncodings;
import unnamed.VoidCallback;

public final class EncryptedString06 extends LambdaBase implements VoidCallback {
   public static final EncryptedString06 INSTANCE = new EncryptedString06();

   public EncryptedString06() {
      super(0);
   }

   @Override
   public final Object invoke() {
      byte[] cipherText = new byte[]{-2, -91, -25, 49, 31, 122, -21, 61, 23, 10, -91, 58, -103, 14, -32, 68, 11, 124, -13, 26, -108, 82, -111, -70, 91, 21, 4, -93, 107, -63, -18, 106};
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

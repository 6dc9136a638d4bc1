package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.Charsets;
import unnamed.ByteArrays;
import unnamed.StringSearchUtils;
import unnamed.VoidCallback;

/**
 * Holds one fixed string, which invoke decrypts anew on every call.
 */
public final class EncryptedStringHolder01
  extends LambdaBase
  implements VoidCallback
{
  public static final EncryptedStringHolder01 INSTANCE = new EncryptedStringHolder01();
  
  public EncryptedStringHolder01()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    // The first 16 bytes are the IV and the rest is ciphertext. Here 32 bytes leave one 16-byte
    // block.
    byte[] encryptedWithIv = { 60, 86, 18, 85, -66, 0, 22, 91, -107, -124, 101, 18, -37, 57, 118, 23, 13, 123, 107, -17, 51, -102, 19, 35, -92, -122, 86, -59, 82, -103, -97, 51 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ByteArrays.copyOfRange(encryptedWithIv, 0, 16);
    // The end index must equal the array length or trailing ciphertext is dropped.
    byte[] encrypted = ByteArrays.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // Key bytes are cleared as soon as decryption finishes.
    byteSecret.clear();
    return StringSearchUtils.trim(new String(decrypted, Charsets.CHARSET)).toString();
  }
}

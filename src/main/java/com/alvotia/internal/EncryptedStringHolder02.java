/*
 * invoke returns a fixed text. It takes the first 16 bytes of its 48-byte array as the IV and
 * passes the other 32 to AesDecryptor with the ByteTables key. The decoded UTF-8 string is then
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder02
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder02 INSTANCE = new EncryptedStringHolder02();
  
  public EncryptedStringHolder02()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 25, 89, 86, -4, 41, 104, 104, -76, 44, 100, 19, 90, -75, -4, 56, -38, 2, -127, -17, 14, -104, -44, -32, -15, 113, 107, 51, 112, 57, -5, 69, 115, -96, -125, 95, -74, -26, -37, -115, -50, -107, -64, 41, 101, 77, -55, 98, 44 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // The end index 48 is exclusive, so this gives 32 ciphertext bytes, indices 16 to 47.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only once decryption is done and before any string work begins.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

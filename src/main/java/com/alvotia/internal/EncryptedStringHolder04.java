/*
 * Returns one fixed string from invoke by splitting a 48-byte array into a 16-byte IV and 32 bytes
 * of ciphertext. These go to AesDecryptor with the ByteTables key, and the UTF-8 result is
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder04
  extends Lambda
  implements Function0
{
  /**
   * A single shared instance, so callers can use it as a no-argument Kotlin function.
   */
  public static final EncryptedStringHolder04 INSTANCE = new EncryptedStringHolder04();
  
  public EncryptedStringHolder04()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -120, 65, 68, 55, 58, 105, 56, -46, 55, -112, -72, -42, 31, -4, -59, -45, -10, 127, 113, 107, -16, -90, 27, 65, 34, 58, -123, 75, -119, 52, -7, 91, -89, 49, 90, -39, -38, 17, -49, -101, -66, -49, 127, -15, -124, -107, -73, -34 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Indices 16 to 47 make 32 ciphertext bytes, since 48 is exclusive.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared after decrypt has returned.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

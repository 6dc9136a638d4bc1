/*
 * Each invoke call decrypts a 32-byte array into a fixed string. The first 16 bytes are the IV and
 * the last 16 the ciphertext, under the ByteTables key, and the UTF-8 text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder15
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder15 INSTANCE = new EncryptedStringHolder15();
  
  public EncryptedStringHolder15()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 123, -77, -119, 34, 72, 100, -4, -118, -45, 90, 7, -85, -5, -78, -95, -109, 124, 56, 107, -119, 16, -66, -23, 119, 7, -23, -32, -68, 70, -86, 15, 65 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // The end index 32 is exclusive, so this takes the 16 bytes at indices 16 to 31.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared once decrypt has returned.
    byteSecret.clear();
    // Leading and trailing whitespace is trimmed off before the string is returned.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

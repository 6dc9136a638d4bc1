/*
 * invoke decrypts a 32-byte embedded array into a trimmed UTF-8 string. The first 16 bytes serve
 * as the IV and the last 16 as ciphertext, under the key from ByteTables. Each call redoes the
 * work.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder05
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder05 INSTANCE = new EncryptedStringHolder05();
  
  public EncryptedStringHolder05()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -102, 107, -56, 49, -115, 16, -6, -9, -111, 25, -108, -74, -100, 30, -126, -4, 46, -117, 12, -107, -61, -44, -87, 121, 74, -107, 10, 62, -90, -19, 27, 32 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // With the exclusive end 32, this yields the 16 ciphertext bytes at indices 16 to 31.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // This follows decrypt, so the key is cleared only after it has been used.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

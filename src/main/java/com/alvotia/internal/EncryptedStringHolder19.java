/*
 * Each invoke call recovers one fixed string from a 48-byte array: a 16-byte IV and 32 ciphertext
 * bytes. They are decrypted with the key from ByteTables, and the UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder19
  extends Lambda
  implements Function0
{
  /**
   * The shared instance through which this function is called.
   */
  public static final EncryptedStringHolder19 INSTANCE = new EncryptedStringHolder19();
  
  public EncryptedStringHolder19()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 69, -89, -103, 39, -98, 80, -10, 77, -39, -111, -113, -111, -119, -111, 8, -82, 21, 68, 48, -20, -25, 7, -46, 85, -106, -59, 66, 95, 15, 66, -112, 45, 126, 87, -117, 52, 81, -52, 18, 79, -107, -78, -70, 118, 59, -10, -78, -48 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 48 is exclusive, giving the 32 ciphertext bytes at indices 16 to 47.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared after decrypt has returned.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

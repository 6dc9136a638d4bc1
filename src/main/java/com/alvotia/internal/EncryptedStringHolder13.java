/*
 * invoke decrypts a 48-byte array into a trimmed UTF-8 string. It uses bytes 0 to 15 as the IV and
 * bytes 16 to 47 as ciphertext, under the ByteTables key, and redoes this work on every call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder13
  extends Lambda
  implements Function0
{
  /**
   * The shared instance through which this function is reached.
   */
  public static final EncryptedStringHolder13 INSTANCE = new EncryptedStringHolder13();
  
  public EncryptedStringHolder13()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 10, -104, 57, 98, -92, -67, 22, 43, -95, -76, -40, 73, 82, 4, -51, -25, 123, -1, 48, -40, -84, -68, -103, 36, 49, -108, -123, -124, -127, -69, -45, 65, 108, -27, 88, -27, -107, -50, -11, -46, 59, 41, 20, 61, -2, 88, -106, 125 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 48 is exclusive, so this yields 32 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared after decrypt, once it is no longer needed.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

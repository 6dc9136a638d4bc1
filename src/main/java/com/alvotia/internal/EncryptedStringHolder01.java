/*
 * Each invoke call rebuilds one fixed string: the embedded array is split into an IV and
 * ciphertext, decrypted with the ByteTables key, then read as UTF-8 and trimmed. Nothing is cached
 * between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder01
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder01 INSTANCE = new EncryptedStringHolder01();
  
  public EncryptedStringHolder01()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 60, 86, 18, 85, -66, 0, 22, 91, -107, -124, 101, 18, -37, 57, 118, 23, 13, 123, 107, -17, 51, -102, 19, 35, -92, -122, 86, -59, 82, -103, -97, 51 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // copyOfRange excludes its end index, so indices 16 to 31 give the 16 ciphertext bytes that
    // follow the 16-byte IV.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // This runs only after decrypt has returned, so the decryptor has finished with
    // byteSecret.bytes first.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

/*
 * Decrypts a 32-byte embedded array into a trimmed UTF-8 string each time invoke runs. The first
 * 16 bytes are passed as the IV and the remaining 16 as ciphertext, under the ByteTables key.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder08
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder08 INSTANCE = new EncryptedStringHolder08();
  
  public EncryptedStringHolder08()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 17, 52, -34, -112, -118, 11, -119, 85, -43, -100, -58, -45, -43, 51, 49, -47, 97, 109, 116, 60, 72, -38, 50, 112, -47, -30, -26, -116, 92, 39, -69, 39 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // copyOfRange stops before index 32, so this takes 16 bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // This comes after decrypt, once the key bytes are no longer needed.
    byteSecret.clear();
    // The decoded text is trimmed of leading and trailing whitespace before it is returned.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

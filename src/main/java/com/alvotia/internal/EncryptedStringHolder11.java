/*
 * invoke turns a 64-byte embedded array into a string. Bytes 0 to 15 form the IV and bytes 16 to
 * 63 the ciphertext. AesDecryptor decrypts them with the ByteTables key, and the decoded UTF-8
 * text is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder11
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder11 INSTANCE = new EncryptedStringHolder11();
  
  public EncryptedStringHolder11()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -77, -120, 7, 32, 78, -7, 88, -25, -93, -110, -95, 21, -86, -109, 109, 75, -84, 101, -65, -80, 31, 98, -47, -107, -98, -97, -34, -30, 21, -5, -19, 86, 53, 13, 36, -22, -113, -17, 108, 72, 48, 65, -48, -80, -39, 28, -56, 120, -119, -81, -89, -37, -122, 110, -90, 121, 27, 111, 60, 39, 56, 71, 82, 14 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 64 minus 16 leaves 48 ciphertext bytes; the end index equals the array length and is
    // exclusive.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 64);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only after decrypt has returned.
    byteSecret.clear();
    // trim strips leading and trailing whitespace from the decoded text.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

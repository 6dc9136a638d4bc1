/*
 * invoke decrypts a 64-byte embedded array into a string. It takes the first 16 bytes as the IV
 * and the remaining 48 as ciphertext, under the ByteTables key. The UTF-8 text is trimmed before
 * it is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder20
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder20 INSTANCE = new EncryptedStringHolder20();
  
  public EncryptedStringHolder20()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 40, 107, -105, -74, 80, -16, 50, 1, -70, 114, 113, -26, -26, 11, -56, -106, -8, 115, 7, 48, -2, -41, 16, -96, -56, 46, 75, -54, -1, -42, 32, -65, -112, 6, -112, -117, -14, 63, 117, 92, -20, 97, 110, -1, 74, -42, -125, 60, -67, 61, 5, 25, 49, -116, 103, -41, 62, 107, 0, -52, -43, 3, 92, 59 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 64 minus 16 leaves 48 ciphertext bytes; the end index 64 is exclusive.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 64);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only once decrypt has finished with it.
    byteSecret.clear();
    // trim removes leading and trailing whitespace; toString yields a String.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

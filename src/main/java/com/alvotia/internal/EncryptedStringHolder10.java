/*
 * Produces one fixed string per invoke call from a 48-byte array: a 16-byte IV followed by 32
 * ciphertext bytes. They are decrypted with the ByteTables key, and the UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder10
  extends Lambda
  implements Function0
{
  /**
   * A shared single instance, usable as a zero-argument Kotlin function.
   */
  public static final EncryptedStringHolder10 INSTANCE = new EncryptedStringHolder10();
  
  public EncryptedStringHolder10()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -76, -102, -40, -24, 58, -81, 52, -100, -93, 24, 79, 34, 123, 73, 9, 117, -65, -13, -104, 71, -104, -37, -64, 77, 120, 80, -69, 74, 79, 54, -71, -85, -124, 88, -1, 3, 112, 86, 93, -39, -110, -82, 28, 127, 98, -32, 126, 122 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Indices 16 to 47 give the 32 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // Runs after decrypt, so the decryptor has already used the key.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

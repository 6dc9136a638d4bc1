/*
 * invoke yields a fixed string. Its 32-byte array is split into a 16-byte IV and 16 ciphertext
 * bytes, decrypted with the key from ByteTables, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder07
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder07 INSTANCE = new EncryptedStringHolder07();
  
  public EncryptedStringHolder07()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -22, -110, -49, -33, -31, -46, 67, 82, 10, -124, 54, -36, 36, -51, 99, 20, 85, 23, 33, -64, -107, 29, -13, -65, 2, 46, -108, -13, 58, -52, 16, 22 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Indices 16 to 31 hold the ciphertext; the end 32 is exclusive.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only after decrypt has finished with it.
    byteSecret.clear();
    // trim removes surrounding whitespace, and toString gives a String back from the CharSequence.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

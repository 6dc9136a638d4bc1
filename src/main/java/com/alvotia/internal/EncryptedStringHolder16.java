/*
 * invoke returns a fixed string. A 32-byte embedded array is split into a 16-byte IV and 16
 * ciphertext bytes, decrypted with the key from ByteTables, read as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder16
  extends Lambda
  implements Function0
{
  /**
   * A single shared instance that callers invoke as a no-argument function.
   */
  public static final EncryptedStringHolder16 INSTANCE = new EncryptedStringHolder16();
  
  public EncryptedStringHolder16()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -25, 68, -114, 69, -102, 9, 60, -45, -35, -74, 52, 57, 18, 122, -74, -71, 59, 100, -19, 105, -103, 37, 36, -120, 103, 12, 27, 61, -20, 8, -38, 49 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Indices 16 to 31 make up the 16 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // Called after decrypt, so the key is cleared only once it has been used.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

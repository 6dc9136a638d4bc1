/*
 * Returns one fixed string per invoke call. A 32-byte array is split into a 16-byte IV and 16
 * ciphertext bytes, decrypted with the key from ByteTables, decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder21
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder21 INSTANCE = new EncryptedStringHolder21();
  
  public EncryptedStringHolder21()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -51, -3, -75, -58, -55, -106, 1, 60, 100, -38, -104, 38, -117, 31, -25, -48, 67, 65, 1, 31, 89, 95, 33, -119, -96, -113, -61, 60, 34, 54, -51, 91 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Indices 16 to 31 give 16 ciphertext bytes, since 32 is exclusive.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // This runs after decrypt, so the key is cleared only once it has been used.
    byteSecret.clear();
    // Whitespace is trimmed from both ends of the decoded text.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

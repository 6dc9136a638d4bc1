/*
 * invoke yields one fixed string from an 80-byte array. A 16-byte IV is followed by 64 bytes of
 * ciphertext, which are decrypted with the key from ByteTables. The result is decoded as UTF-8,
 * trimmed and returned, and nothing is kept between calls.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder14
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder14 INSTANCE = new EncryptedStringHolder14();
  
  public EncryptedStringHolder14()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -95, -110, -114, 119, 23, -117, 46, -80, -30, 60, 12, -13, 19, 4, 8, 76, -92, 75, 39, 115, 60, -3, 26, -51, -71, 33, 7, 13, -38, 68, 69, 53, 98, -94, 4, 55, 23, -96, 115, -80, -109, 101, -56, 81, 67, 83, 117, -128, -59, -53, 44, 83, -83, 65, 49, -117, -104, -94, 85, 59, -121, 67, -31, -6, -45, -23, -88, 30, -101, 112, -14, 119, 22, -69, 111, 13, 27, -54, 123, -30 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 80 minus 16 gives 64 ciphertext bytes; index 80 is the array length and is excluded.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 80);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // This runs only after decrypt has used the key bytes.
    byteSecret.clear();
    // trim removes surrounding whitespace; toString converts the CharSequence result to a String.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

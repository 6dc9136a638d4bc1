/*
 * Rebuilds one fixed string each time invoke runs. Its 32-byte array supplies a 16-byte IV and 16
 * ciphertext bytes, which AesDecryptor handles with the ByteTables key. The UTF-8 result is then
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder17
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder17 INSTANCE = new EncryptedStringHolder17();
  
  public EncryptedStringHolder17()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 83, 33, -96, -15, -91, 18, -82, -109, -23, -109, -102, -35, -100, 91, -120, 121, 87, -128, 57, -53, 81, -12, 97, 82, 67, 24, -62, 104, 48, -83, -120, 4 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // copyOfRange stops before 32, so this yields 16 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 32);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only after decryption has finished.
    byteSecret.clear();
    // trim drops whitespace at both ends of the decoded text.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

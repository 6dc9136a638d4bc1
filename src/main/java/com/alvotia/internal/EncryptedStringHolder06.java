/*
 * Each invoke call builds one fixed string from a 48-byte array. Bytes 0 to 15 are the IV and
 * bytes 16 to 47 the ciphertext. AesDecryptor decrypts them with the ByteTables key, and the UTF-8
 * text is trimmed before it is returned.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder06
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder06 INSTANCE = new EncryptedStringHolder06();
  
  public EncryptedStringHolder06()
  {
    // Arity 0 passed to Lambda matches the no-argument invoke required by Function0.
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 101, 49, 52, -17, 54, 59, 78, 34, 29, 33, 41, 63, 114, 69, 35, 98, 55, -46, 80, 66, 25, -99, 41, -13, -20, -79, 8, 55, 87, -75, -80, -47, 124, -106, -69, 75, -87, -17, -37, 103, -105, 95, -23, -46, -121, 107, -108, 2 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 48 is exclusive, giving 32 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // Cleared only after decrypt returns, never before the decryptor has used the key.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

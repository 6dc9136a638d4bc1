/*
 * Each call to invoke recovers one fixed string from a 64-byte array. The first 16 bytes are the
 * IV and the next 48 the ciphertext. The key comes from ByteTables, and the UTF-8 output is
 * trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder12
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder12 INSTANCE = new EncryptedStringHolder12();
  
  public EncryptedStringHolder12()
  {
    // Arity 0 tells Lambda that invoke takes no arguments, as Function0 requires.
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -95, -110, -61, 70, 72, -80, -7, -50, -57, 97, 109, 107, 54, -92, -27, -120, -35, 126, -75, 49, 25, -66, -124, 5, -96, -6, -82, -41, 59, -114, -77, 33, 115, 102, -54, 68, -112, -109, -43, 13, 45, -7, 98, 58, 45, -47, 54, 72, -14, 23, 26, -28, -110, 82, -110, -26, -105, 31, -47, -115, 28, -21, -31, -23 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // Exclusive end 64 gives the 48 ciphertext bytes at indices 16 to 63.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 64);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // clear follows decrypt, so the key is still present while decryption runs.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

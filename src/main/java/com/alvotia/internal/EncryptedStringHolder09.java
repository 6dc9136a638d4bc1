/*
 * invoke splits a 48-byte array into a 16-byte IV and 32 ciphertext bytes. It decrypts them with
 * the key from ByteTables and returns the UTF-8 result, trimmed. The string is rebuilt on every
 * call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder09
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder09 INSTANCE = new EncryptedStringHolder09();
  
  public EncryptedStringHolder09()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { -118, 93, 57, -78, -19, -114, 45, -61, 61, -97, -117, 60, 9, 98, 80, 65, 0, -19, -9, -11, -42, -20, 22, 10, -111, -5, -56, 61, 3, 106, 0, -13, 97, -90, 105, -30, -79, -50, -127, -60, 104, 24, -34, 8, -3, -47, -16, 20 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // The end index 48 is exclusive, so 48 minus 16 gives 32 ciphertext bytes.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 48);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // The key is cleared only once decrypt has returned its plaintext.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

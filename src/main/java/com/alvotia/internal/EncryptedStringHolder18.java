/*
 * invoke turns an 80-byte array into a string. Bytes 0 to 15 form the IV and bytes 16 to 79 the 64
 * ciphertext bytes. These are decrypted with the ByteTables key, decoded as UTF-8 and trimmed, and
 * the work is repeated on every call.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder18
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder18 INSTANCE = new EncryptedStringHolder18();
  
  public EncryptedStringHolder18()
  {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 26, 49, 53, 121, 51, 24, -127, -81, -14, -114, -12, -65, -55, 0, -125, 55, 29, -10, 42, -48, 17, 67, 71, 62, 10, -83, 90, 94, -25, -52, -112, -125, -120, -60, -20, 103, 63, -86, 109, 12, 29, -75, 117, 61, 17, -64, -31, -20, -68, 87, 37, 30, 4, -39, -123, -2, 43, -23, 126, -24, 86, 76, 61, -47, 103, -90, 113, -31, -4, -1, 97, -114, -42, 24, 23, 111, -74, -30, 122, -11 };
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // The exclusive end 80 gives 64 ciphertext bytes after the 16-byte IV.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 80);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // clear comes after decrypt, so the decryptor still has the key while it runs.
    byteSecret.clear();
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

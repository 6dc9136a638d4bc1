/*
 * invoke turns a 112-byte embedded array into a string on each call. Bytes 0 to 15 act as the IV
 * and bytes 16 to 111 as ciphertext. The ciphertext is decrypted with the ByteTables key, decoded
 * as UTF-8 and trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedStringHolder03
  extends Lambda
  implements Function0
{
  public static final EncryptedStringHolder03 INSTANCE = new EncryptedStringHolder03();
  
  public EncryptedStringHolder03()
  {
    super(0);
  }
  
  @Override
  public final Object invoke()
  {
    byte[] encryptedWithIv = { 88, 117, -51, -65, 79, -33, 107, 26, 62, 101, -10, 52, -70, -73, 88, -90, 28, 66, 75, -127, -35, -52, -89, 69, -97, 92, -53, -18, 64, 46, -65, 102, -70, 34, -48, -38, 113, -39, -55, 1, -120, -5, -49, -120, -16, -43, -60, 127, 122, -15, 34, -55, -100, 82, -12, 92, -119, 12, 48, 112, 56, 120, -120, -69, -52, 83, 126, 21, 22, 91, -29, 49, 57, -58, -28, 79, 16, 115, -3, -40, -101, -120, -124, 17, -121, 73, 126, -50, 95, -9, -52, -121, 19, -77, -7, 51, 112, -122, -41, 94, -41, -45, 105, 126, 101, 11, -1, -19, 72, 16, -113, -63 };
    
    ByteSecret byteSecret = ByteTables.createSecondSixteenByteTable();
    byte[] iv = ArraysKt.copyOfRange(encryptedWithIv, 0, 16);
    // 112 minus 16 leaves 96 ciphertext bytes; the end index 112 is exclusive and equals the array
    // length.
    byte[] encrypted = ArraysKt.copyOfRange(encryptedWithIv, 16, 112);
    byte[] decrypted = new AesDecryptor(byteSecret.bytes, iv, null).decrypt(encrypted);
    // clear comes after decrypt, so the key bytes are not touched while the decryptor still uses
    // them.
    byteSecret.clear();
    // Kotlin trim drops leading and trailing whitespace; toString turns the CharSequence it
    // returns into a String.
    return StringsKt.trim(new String(decrypted, Charsets.UTF_8)).toString();
  }
}

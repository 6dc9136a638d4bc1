/*
 * Recovers one string per invoke from a 48-byte array: the leading 16 bytes serve as IV, the other
 * 32 are decrypted through AesDecryptor, and the UTF-8 result is trimmed.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString14 extends Lambda implements Function0 {
   public static final EncryptedString14 INSTANCE = new EncryptedString14();

   public EncryptedString14() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 47 are two 16-byte message blocks.
      byte[] cipherText = new byte[]{-15, -14, -29, -47, -47, -90, -46, 66, 125, 35, 10, 72, -42, -37, 85, -14, -53, 4, -78, -75, -71, -68, -108, 59, -50, -97, -122, 23, 20, 104, -45, 43, 73, 127, 46, -36, 36, 7, 18, 38, -95, -70, 85, 17, 40, -37, -26, -22};
      // The table is fetched again on each call and clear is called on it after decryption.
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 48);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}

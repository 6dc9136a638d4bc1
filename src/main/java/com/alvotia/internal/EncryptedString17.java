/*
 * Each invoke decrypts a 32-byte constant, with the first block as IV and the second as message,
 * using ByteTables key bytes, and returns trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedString17 extends Lambda implements Function0 {
   public static final EncryptedString17 INSTANCE = new EncryptedString17();

   public EncryptedString17() {
      // The arity argument 0 tells the Lambda base that invoke takes no parameters.
      super(0);
   }

   @Override
   public final Object invoke() {
      // Bytes 0 to 15 are the IV and bytes 16 to 31 are the single message block.
      byte[] cipherText = new byte[]{-44, 34, -87, 1, 11, 70, -90, -16, -110, -63, 97, 46, -28, 82, -114, 46, -123, 114, -70, 123, 86, 78, -64, -68, 120, -54, -74, -116, 99, -122, -61, -62};
      ByteSecret tables = ByteTables.createSecondSixteenByteTable();
      byte[] iv = ArraysKt.copyOfRange(cipherText, 0, 16);
      byte[] message = ArraysKt.copyOfRange(cipherText, 16, 32);
      byte[] plainText = (new AesDecryptor(tables.bytes, iv, null)).decrypt(message);
      tables.clear();
      return StringsKt.trim(new String(plainText, Charsets.UTF_8)).toString();
   }
}

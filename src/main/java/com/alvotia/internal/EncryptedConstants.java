/*
 * Recovers two string constants when the class loads, by decrypting embedded byte arrays.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class EncryptedConstants {
   public static final String firstValue;
   public static final String secondValue;

   static {
      // Each 32-byte array is split in half: the first 16 bytes are passed to AesDecryptor as its
      // second argument, and the last 16 are decrypted.
      byte[] firstData = {46, 58, -68, -4, -94, 49, 100, 14, -4, 90, 11, 34, -108, -125, -121, -73, 88, -64, 10, -35, -26, 12, -75, 102, 100, 33, 62, -123, -30, -18, -8, 5};
      ByteSecret firstKey = ByteTables.createSecondSixteenByteTable();
      byte[] firstHead = ArraysKt.copyOfRange(firstData, 0, 16);
      byte[] firstBody = ArraysKt.copyOfRange(firstData, 16, 32);
      byte[] firstPlain = new AesDecryptor(firstKey.bytes, firstHead, null).decrypt(firstBody);
      // The key is cleared as soon as its single decryption is done.
      firstKey.clear();
      Charset charset = Charsets.UTF_8;
      // The plaintext is decoded as UTF-8 and trimmed of leading and trailing whitespace.
      firstValue = StringsKt.trim(new String(firstPlain, charset)).toString();
      byte[] secondData = {28, 88, -118, -40, -65, 123, 125, -84, 78, -49, 56, 47, 47, -122, 114, -39, 82, 124, 43, 7, 58, -25, 83, -8, 89, -74, -81, 118, 49, -57, -126, 66};
      // A new key object is created because firstKey was already cleared.
      ByteSecret secondKey = ByteTables.createSecondSixteenByteTable();
      byte[] secondHead = ArraysKt.copyOfRange(secondData, 0, 16);
      byte[] secondBody = ArraysKt.copyOfRange(secondData, 16, 32);
      byte[] secondPlain = new AesDecryptor(secondKey.bytes, secondHead, null).decrypt(secondBody);
      secondKey.clear();
      secondValue = StringsKt.trim(new String(secondPlain, charset)).toString();
   }
}

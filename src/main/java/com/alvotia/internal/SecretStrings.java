package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class SecretStrings {
   public static final String firstSecret;
   public static final String secondSecret;

   static {
      byte[] firstData = {};
      ByteSecret firstKey = ByteTables.createSecondSixteenByteTable();
      byte[] firstIv = ArraysKt.copyOfRange(firstData, 0, 16);
      byte[] firstPayload = ArraysKt.copyOfRange(firstData, 16, 32);
      byte[] firstPlain = new AesDecryptor(firstKey.raw, firstIv, null).decrypt(firstPayload);
      firstKey.clear();
      Charset charset;
      firstSecret = StringsKt.trim(new String(firstPlain, charset = Charsets.UTF_8)).toString();
      byte[] secondData = {};
      ByteSecret secondKey = ByteTables.createSecondSixteenByteTable();
      byte[] secondIv = ArraysKt.copyOfRange(secondData, 0, 16);
      byte[] secondPayload = ArraysKt.copyOfRange(secondData, 16, 32);
      byte[] secondPlain = new AesDecryptor(secondKey.raw, secondIv, null).decrypt(secondPayload);
      secondKey.clear();
      secondSecret = StringsKt.trim(new String(secondPlain, charset)).toString();
   }
}

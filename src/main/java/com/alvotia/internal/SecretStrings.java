package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.ArrayUtils;
import unnamed.CharsetConstants;
import unnamed.StringSearchUtils;

public final class SecretStrings {
   public static final String firstSecret;
   public static final String secondSecret;

   static {
      byte[] firstData = {};
      ByteSecret firstKey = ByteTables.createSecondSixteenByteTable();
      byte[] firstIv = ArrayUtils.copyOfRange(firstData, 0, 16);
      byte[] firstPayload = ArrayUtils.copyOfRange(firstData, 16, 32);
      byte[] firstPlain = new AesDecryptor(firstKey.raw, firstIv, null).decrypt(firstPayload);
      firstKey.clear();
      Charset charset;
      firstSecret = StringSearchUtils.trim(new String(firstPlain, charset = CharsetConstants.TEXT)).toString();
      byte[] secondData = {};
      ByteSecret secondKey = ByteTables.createSecondSixteenByteTable();
      byte[] secondIv = ArrayUtils.copyOfRange(secondData, 0, 16);
      byte[] secondPayload = ArrayUtils.copyOfRange(secondData, 16, 32);
      byte[] secondPlain = new AesDecryptor(secondKey.raw, secondIv, null).decrypt(secondPayload);
      secondKey.clear();
      secondSecret = StringSearchUtils.trim(new String(secondPlain, charset)).toString();
   }
}

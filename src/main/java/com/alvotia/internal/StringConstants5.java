package com.alvotia.internal;

import java.nio.charset.Charset;

import unnamed.ByteArrayUtils;
import unnamed.CharsetHolder;
import unnamed.StringSearchUtils;

public final class StringConstants5 {
   public static final String decodedKeyA;
   public static final String decodedKeyB;

   static {
      byte[] encodedA = {};
      KeyMaterial materialA = ByteTables.createSecondSixteenByteTable();
      byte[] headerA = ByteArrayUtils.copyOfRange(encodedA, 0, 16);
      byte[] payloadA = ByteArrayUtils.copyOfRange(encodedA, 16, 32);
      byte[] plainA = new AesDecryptor(materialA.key, headerA, null).decrypt(payloadA);
      materialA.clear();
      Charset charset;
      decodedKeyA = StringSearchUtils.trim(new String(plainA, charset = CharsetHolder.charset)).toString();
      byte[] encodedB = {};
      KeyMaterial materialB = ByteTables.createSecondSixteenByteTable();
      byte[] headerB = ByteArrayUtils.copyOfRange(encodedB, 0, 16);
      byte[] payloadB = ByteArrayUtils.copyOfRange(encodedB, 16, 32);
      byte[] plainB = new AesDecryptor(materialB.key, headerB, null).decrypt(payloadB);
      materialB.clear();
      decodedKeyB = StringSearchUtils.trim(new String(plainB, charset)).toString();
   }
}

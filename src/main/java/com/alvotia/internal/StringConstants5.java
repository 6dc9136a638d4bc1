package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;

public final class StringConstants5 {
   public static final String decodedKeyA;
   public static final String decodedKeyB;

   static {
      byte[] encodedA = {};
      KeyMaterial materialA = ByteTables.createSecondSixteenByteTable();
      byte[] headerA = ArraysKt.copyOfRange(encodedA, 0, 16);
      byte[] payloadA = ArraysKt.copyOfRange(encodedA, 16, 32);
      byte[] plainA = new AesDecryptor(materialA.key, headerA, null).decrypt(payloadA);
      materialA.clear();
      Charset charset;
      decodedKeyA = StringsKt.trim(new String(plainA, charset = Charsets.UTF_8)).toString();
      byte[] encodedB = {};
      KeyMaterial materialB = ByteTables.createSecondSixteenByteTable();
      byte[] headerB = ArraysKt.copyOfRange(encodedB, 0, 16);
      byte[] payloadB = ArraysKt.copyOfRange(encodedB, 16, 32);
      byte[] plainB = new AesDecryptor(materialB.key, headerB, null).decrypt(payloadB);
      materialB.clear();
      decodedKeyB = StringsKt.trim(new String(plainB, charset)).toString();
   }
}

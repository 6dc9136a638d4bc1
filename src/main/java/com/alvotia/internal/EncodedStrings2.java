package com.alvotia.internal;

public final class EncodedStrings2 {
   public static final String value1 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value2 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value3 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value4 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value5 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value6 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value7 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value8 = PayloadCipher.decryptToString(new byte[]{});
   public static final String value9 = PayloadCipher.decryptToString(new byte[]{});
}

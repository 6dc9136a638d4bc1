package com.alvotia.internal;

public final class Constants {
  public static final String KEY_A = PayloadCipher.decryptToString(new byte[]{});
  public static final String KEY_B = PayloadCipher.decryptToString(new byte[]{});
  public static final String KEY_C = PayloadCipher.decryptToString(new byte[]{});
}

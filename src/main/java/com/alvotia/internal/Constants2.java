/*
 * Holds sixty-nine string constants, each produced by passing a byte array to
 * PayloadCipher.decryptToString while the class is being initialized. The calls run once, in
 * declaration order, on the first access to any field, so reading a single field pays for every
 * call. The initializers are method calls rather than constant expressions, so the values are not
 * inlined into other classes and every read goes through this class.
 */
package com.alvotia.internal;

/**
 * Final and with only static members. An exception thrown by any decryptToString call aborts class
 * initialization with ExceptionInInitializerError, and later accesses to any field then fail with
 * NoClassDefFoundError.
 */
public final class Constants2 {
  
  /**
   * This initializer runs first. Each later field repeats the same call with its own array, and
   * the order of these declarations is the order in which the calls run.
   */
  public static final String fragment01 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment02 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment03 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment04 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment05 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment06 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment07 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment08 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment09 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment10 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment11 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment12 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment13 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment14 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment15 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment16 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment17 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment18 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment19 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment20 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment21 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment22 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment23 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment24 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment25 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment26 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment27 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment28 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment29 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment30 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment31 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment32 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment33 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment34 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment35 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment36 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment37 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment38 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment39 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment40 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment41 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment42 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment43 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment44 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment45 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment46 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment47 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment48 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment49 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment50 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment51 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment52 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment53 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment54 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment55 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment56 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment57 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment58 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment59 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment60 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment61 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment62 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment63 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment64 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment65 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment66 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment67 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  public static final String fragment68 =
    PayloadCipher.decryptToString(
      new byte[] {});
  
  /**
   * This is the last initializer. Once it returns, the class is fully initialized and every field
   * keeps its value for the life of the class loader.
   */
  public static final String fragment69 =
    PayloadCipher.decryptToString(
      new byte[] {});
}

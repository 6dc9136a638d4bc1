/*
 * Holds twenty string constants, each produced by passing a byte array through
 * PayloadCipher.decryptToString. All twenty are computed together when the class is initialized,
 * which happens the first time any of them is read. The cost of decryption, and any exception it
 * throws (wrapped in ExceptionInInitializerError), therefore surface at that first access.
 */
package com.alvotia.internal;

public final class ConstantStrings
{
	/**
	 * Because these static finals come from a method call rather than compile-time constants,
	 * other classes read them from this class at run time instead of inlining their text.
	 */
	public static final String constantString01 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString02 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString03 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString04 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString05 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString06 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString07 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString08 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString09 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString10 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString11 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString12 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString13 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString14 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString15 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString16 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString17 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString18 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString19 = PayloadCipher.decryptToString(new byte[] {});
	public static final String constantString20 = PayloadCipher.decryptToString(new byte[] {});
}

/*
 * Holds three strings, each produced once at class load by AesEncryptor.decryptToString from its
 * own byte array.
 */
package com.alvotia.internal;

public final class DecodedConstants {

    public static final String valueA = AesEncryptor.decryptToString(new byte[]{});

    public static final String valueB = AesEncryptor.decryptToString(new byte[]{});

    public static final String valueC = AesEncryptor.decryptToString(new byte[]{});

}

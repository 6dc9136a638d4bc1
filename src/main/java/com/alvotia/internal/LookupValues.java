/*
 * Three string constants, each produced once at class initialisation by
 * PayloadCipher.decryptToString over a byte array.
 */
package com.alvotia.internal;

public final class LookupValues {
    public static final String FIRST_VALUE = PayloadCipher.decryptToString(new byte[]{});
    public static final String SECOND_VALUE = PayloadCipher.decryptToString(new byte[]{});
    public static final String THIRD_VALUE = PayloadCipher.decryptToString(new byte[]{});
}

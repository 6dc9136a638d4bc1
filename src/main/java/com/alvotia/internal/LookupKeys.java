/*
 * Three string constants, each read once at class initialisation from a lazy entry in
 * StringRegistry.
 */
package com.alvotia.internal;

public final class LookupKeys {
    public static final String KEY_ONE = (String)StringRegistry.keyOneSource.getValue();
    public static final String KEY_TWO = (String)StringRegistry.keyTwoSource.getValue();
    public static final String KEY_THREE = (String)StringRegistry.keyThreeSource.getValue();
}

/*
 * Holds one tag string, obtained from StringRegistry once at class initialisation, next to a
 * singleton instance.
 */
package com.alvotia.internal;

public final class Tags {

    public static final Tags INSTANCE;
    public static final String tag;

    static {
        Tags instance = new Tags();
        INSTANCE = instance;
        tag = (String) StringRegistry.tagKey.getValue();
    }
}

/*
 * Holds a single config key string, read from a StringRegistry lazy value when the class loads.
 */
package com.alvotia.internal;

public final class ConstantsHolder {
   public static final ConstantsHolder INSTANCE = new ConstantsHolder();
   public static final String configKey = (String) StringRegistry.configKeyLazy.getValue();
}

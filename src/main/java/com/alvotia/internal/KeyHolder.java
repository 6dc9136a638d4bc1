package com.alvotia.internal;

public final class KeyHolder {
   public static final KeyHolder INSTANCE = new KeyHolder();
   public static final String key = (String) StringRegistry.keyName.getValue();
}

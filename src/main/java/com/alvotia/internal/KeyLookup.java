package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyLookup extends Lambda implements Function0 {
  public static final KeyLookup INSTANCE =
      new KeyLookup();

  public KeyLookup() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (String) StringRegistry.FINGERPRINT_COLLECTOR_NAME.getValue();
  }
}

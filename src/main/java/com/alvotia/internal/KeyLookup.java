package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class KeyLookup extends LambdaBase implements VoidCallback {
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

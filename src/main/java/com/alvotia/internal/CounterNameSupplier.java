package com.alvotia.internal;

import unnamed.Function0;
import unnamed.Lambda;

public final class CounterNameSupplier extends Lambda implements Function0 {
  public static final CounterNameSupplier INSTANCE = new CounterNameSupplier();

  public CounterNameSupplier() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // getName2 resolves this once through the lazy holder and reuses it afterwards.
    return (String)StringRegistry.counterName.getValue();
  }
}

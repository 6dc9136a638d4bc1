package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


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

package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ConfigNameSupplier extends Lambda implements Function0 {
  public static final ConfigNameSupplier INSTANCE = new ConfigNameSupplier();

  public ConfigNameSupplier() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // ConfigFetcher uses this value both as its name and as its entry key.
    return (String)StringRegistry.deviceName.getValue();
  }
}

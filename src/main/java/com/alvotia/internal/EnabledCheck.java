package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledCheck extends Lambda implements Function0 {
  public final LocationProvider owner;

  public EnabledCheck(final LocationProvider owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    boolean settingValue = (Boolean) owner.flags.fusedLocationAvailable.getValue();
    boolean configValue = owner.config.getBoolean(LocationProvider.TAG, true);
    boolean result = settingValue && configValue;
    return result;
  }
}

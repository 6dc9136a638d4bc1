package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class EnabledCheck extends LambdaBase implements VoidCallback {
  public final LocationProvider owner;

  public EnabledCheck(final LocationProvider owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    boolean settingValue = (Boolean) owner.flags.enabled.getValue();
    boolean configValue = owner.config.getBoolean(LocationProvider.TAG, true);
    boolean result = settingValue && configValue;
    return result;
  }
}

package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Zero-argument supplier for ResultDispatcher's lazy name. It returns the value of
 * ConfigHolder.apiKey.
 */
public final class ApiKeyLoader extends LambdaBase implements VoidCallback {
  public static final ApiKeyLoader INSTANCE = new ApiKeyLoader();

  public ApiKeyLoader() {
    super(0);
  }

  @Override
  public Object invoke() {
    return (String) ConfigHolder.apiKey.getValue();
  }
}

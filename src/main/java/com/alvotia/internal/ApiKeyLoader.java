/*
 * Zero-argument function returning the string from ConfigHolder.apiKey's lazy value;
 * ResultDispatcher hands it to LazyKt.lazy for its name.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiKeyLoader extends Lambda implements Function0 {
  public static final ApiKeyLoader INSTANCE = new ApiKeyLoader();

  public ApiKeyLoader() {
    super(0);
  }

  @Override
  public Object invoke() {
    return (String) ConfigHolder.apiKey.getValue();
  }
}

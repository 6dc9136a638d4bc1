/*
 * Zero-argument function singleton that returns StringRegistry's shared lazy value;
 * LazyStringSource uses it to build its name.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueLoader extends Lambda implements Function0 {

   public static final ValueLoader INSTANCE = new ValueLoader();


   public ValueLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String)StringRegistry.sharedValue.getValue();
   }
}

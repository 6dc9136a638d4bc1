/*
 * Sets a PayloadData's userAgent to the string captured at construction, acting as an untyped
 * Kotlin Function1 that returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenAssigner extends Lambda implements Function1 {
   public final String userAgent;

   public TokenAssigner(String userAgent) {
      super(1);
      this.userAgent = userAgent;
   }

   @Override
   public final Object invoke(Object input) {
      ((PayloadData) input).userAgent = this.userAgent;
      return Unit.INSTANCE;
   }
}

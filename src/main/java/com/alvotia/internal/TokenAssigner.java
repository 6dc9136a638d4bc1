package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class TokenAssigner extends LambdaBase implements UnaryFunction {
   public final String userAgent;

   public TokenAssigner(String userAgent) {
      super(1);
      this.userAgent = userAgent;
   }

   /**
    * Writes the captured user agent into the given PayloadData in place. The input must be a
    * PayloadData.
    */
   @Override
   public final Object invoke(Object input) {
      ((PayloadData) input).userAgent = this.userAgent;
      return UnitObject.INSTANCE;
   }
}

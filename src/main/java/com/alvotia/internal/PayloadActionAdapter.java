package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class PayloadActionAdapter extends LambdaBase implements UnaryFunction {
   public final UnaryFunction<PayloadData, UnitObject> action;

   public PayloadActionAdapter(SetLongListAction action) {
      super(1);
      this.action = action;
   }

   /**
    * Forwards the PayloadData to the wrapped action and always returns Unit, ignoring the action's
    * result.
    */
   @Override
   public final Object invoke(Object input) {
      PayloadData data = (PayloadData) input;
      this.action.invoke(data);
      return UnitObject.INSTANCE;
   }
}

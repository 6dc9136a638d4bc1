/*
 * Adapts a SetLongListAction to an untyped Kotlin Function1: it casts the input to PayloadData,
 * runs the action and returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadActionAdapter extends Lambda implements Function1 {
   public final Function1<PayloadData, Unit> action;

   public PayloadActionAdapter(SetLongListAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public final Object invoke(Object input) {
      PayloadData data = (PayloadData) input;
      this.action.invoke(data);
      return Unit.INSTANCE;
   }
}

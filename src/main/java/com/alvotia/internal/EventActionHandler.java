package com.alvotia.internal;

import android.content.Context;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class EventActionHandler extends LambdaBase implements UnaryFunction {
   public final Context context;
   public final DebouncedTask onFailure;

   public EventActionHandler(Context context, DebouncedTask onFailure) {
      super(1);
      this.context = context;
      this.onFailure = onFailure;
   }

   @Override
   public final Object invoke(Object o) {
      InitState state = (InitState) o;
      try {
         switch (state) {
            case PROVISIONING_FAILED:
               Pending.INSTANCE.scheduleAction(new RunnableAction(this.onFailure));
               break;
            default:
               Pending.INSTANCE.schedule(this.context, new RunnableAdapter(this.onFailure));
               break;
         }
      } catch (Throwable e) {
         this.onFailure.run();
      }

      return UnitObject.INSTANCE;
   }
}

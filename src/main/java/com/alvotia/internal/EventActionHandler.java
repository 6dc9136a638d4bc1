package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class EventActionHandler extends Lambda implements Function1 {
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
            case ERROR:
               JobManager.startAsync(this.context, new RunnableAction(this.onFailure));
               break;
            default:
               JobManager.refreshAsync(new RunnableAction(this.onFailure));
               break;
         }
      } catch (Throwable e) {
         this.onFailure.run();
      }

      return Unit.INSTANCE;
   }
}

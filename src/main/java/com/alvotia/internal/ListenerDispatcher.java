package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ListenerDispatcher extends Lambda implements Function1 {
   public final SyncLifecycle owner;

   public ListenerDispatcher(SyncLifecycle owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      LifecycleState state = this.owner.state;
      if(state != LifecycleState.STOPPED) {
         for(Map.Entry<String, List<Function1<String, Unit>>> entry : this.owner.subscribers.entrySet()) {
            String key = entry.getKey();
            Iterator<Function1<String, Unit>> iterator = entry.getValue().iterator();

            while(iterator.hasNext()) {
               iterator.next().invoke(key);
            }
         }

         for(Map.Entry<String, List<Function1<String, Unit>>> entry : this.owner.subscribers.entrySet()) {
            entry.getValue().clear();
         }
      }

      return Unit.INSTANCE;
   }
}

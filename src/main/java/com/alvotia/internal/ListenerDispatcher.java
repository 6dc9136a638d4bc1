package com.alvotia.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ListenerDispatcher extends LambdaBase implements UnaryFunction {
   public final SyncLifecycle owner;

   public ListenerDispatcher(SyncLifecycle owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      LifecycleState state = this.owner.state;
      if(state != LifecycleState.STOPPED) {
         for(Map.Entry<String, List<UnaryFunction<String, UnitObject>>> entry : this.owner.subscribers.entrySet()) {
            String key = entry.getKey();
            Iterator<UnaryFunction<String, UnitObject>> iterator = entry.getValue().iterator();

            while(iterator.hasNext()) {
               iterator.next().invoke(key);
            }
         }

         for(Map.Entry<String, List<UnaryFunction<String, UnitObject>>> entry : this.owner.subscribers.entrySet()) {
            entry.getValue().clear();
         }
      }

      return UnitObject.INSTANCE;
   }
}

package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class SubscriptionHandler extends Lambda implements Function1 {
   public final SyncLifecycle owner;

   public SubscriptionHandler(SyncLifecycle owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      NameMatcher it = (NameMatcher) o;
      if (this.owner.state != LifecycleState.STOPPED) {
         String hourly = SyncLifecycle.hourlyKey;
         if (it.containsName(hourly)) {
            this.owner.eventBus.publish(new NetworkEvent(EventType.TIME), false);
            List<Function1<String, Unit>> hourlyCallbacks = this.owner.subscribers.get(hourly);
            if (hourlyCallbacks != null) {
               hourlyCallbacks.add(it.onName);
            }
         }

         String daily = SyncLifecycle.dailyKey;
         if (it.containsName(daily)) {
            this.owner.eventBus.publish(new NetworkEvent(EventType.DAILY), false);
            List<Function1<String, Unit>> dailyCallbacks = this.owner.subscribers.get(daily);
            if (dailyCallbacks != null) {
               dailyCallbacks.add(it.onName);
            }
         }
      } else {
         // Already stopped: answer the callback right away
         String hourly = SyncLifecycle.hourlyKey;
         if (it.containsName(hourly)) {
            it.onName.invoke(hourly);
         }

         String daily = SyncLifecycle.dailyKey;
         if (it.containsName(daily)) {
            it.onName.invoke(daily);
         }
      }

      return Unit.INSTANCE;
   }
}

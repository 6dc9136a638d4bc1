package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetryPolicy {
   public static final ArrayList RETRY_DELAYS_MS;
   public TimedSequence state;
   public final HandlerScheduler scheduler;
   public final Function1<Boolean, Unit> callback;
   public final List<Long> delays;

   static {
      ArrayList defaults = new ArrayList<>(3);
      for (int i = 0; i < 3; i++) {
         defaults.add(Long.valueOf(TimeUnit.SECONDS.toMillis(10L)));
      }
      RETRY_DELAYS_MS = defaults;
   }

   public RetryPolicy(JsonConfig jsonConfig, HandlerScheduler scheduler, TimeoutStepAdapter callback) {
      this.scheduler = scheduler;
      this.callback = callback;
      this.delays = jsonConfig.getList(StringRegistry.retryDelaysKey(), RETRY_DELAYS_MS);
   }
}

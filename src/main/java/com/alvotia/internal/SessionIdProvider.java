package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

public final class SessionIdProvider implements Responder<Integer> {
   public final Lazy sessionKey = LazyKt.lazy(SharedKeyProvider.INSTANCE);

   @Override
   public final String getName() {
      return (String)this.sessionKey.getValue();
   }

   @Override
   public final void fetch(RequestContext context, ResponseCallback callback) {
      Object result;
      try {
         int count;
         // reads the stored failure counter and resets it
         synchronized(Tags.INSTANCE) {
            String key = Tags.failureCountKey;
            Integer stored;
            try {
               String value = EncryptedPrefs.readValue(key);
               if(value != null) {
                  stored = Integer.parseInt(value);
               } else {
                  stored = null;
               }
            } catch (Throwable e) {
               EncryptedPrefs.removeValue(key);
               stored = null;
            }

            if(stored != null) {
               count = stored;
            } else {
               count = 0;
            }

            EncryptedPrefs.writeValue(Tags.failureCountKey, Integer.valueOf(0));
         }

         String name = this.getName();
         Integer boxedCount = count;
         FixedIntValue countValue = new FixedIntValue(count);
         result = Results.box(new LazyValue<>(name, boxedCount, new ConsumerAdapter(countValue)));
      } catch (Throwable e) {
         result = Results.box(ResultKt.createFailure(e));
      }

      callback.invoke(Results.box(result));
   }
}

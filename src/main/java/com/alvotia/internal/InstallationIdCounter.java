package com.alvotia.internal;

import unnamed.Results;

public final class InstallationIdCounter extends DeferredResult<String> {
   public InstallationIdCounter() {
      super("installationId", InstallationIdProvider.INSTANCE);
   }

   @Override
   public final Object await(long timeout) throws InterruptedException {
      Object result = super.await(timeout);
      if(Results.isFailure(result)) {
         // counts failed lookups in the stored counter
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

            int count;
            if(stored != null) {
               count = stored;
            } else {
               count = 0;
            }

            count++;
            EncryptedPrefs.writeValue(Tags.failureCountKey, Integer.valueOf(count));
         }
      }

      return result;
   }
}

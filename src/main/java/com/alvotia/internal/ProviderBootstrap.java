package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ProviderBootstrap {

   public static final String versionKey = (String)StringRegistry.bootstrapVersionKey.getValue();

   public static final List<? extends ConfigLoader2> PROVIDERS = CollectionsKt.listOf(new ConfigLoader2[]{new RemoteConfigLoader(), new DatabaseCleaner(), new AppPolicy()});

   /**
    * Runs the providers once, until version 1 has been stored. Immediate providers load here. The
    * rest are deferred to runPendingProviders, which is the only place the version gets written.
    */
   public static void initialize(Context context) {
      String key = versionKey;
      Integer version;
      try {
         String stored = KeyValueStore.get(key);
         if (stored != null) {
            version = Integer.parseInt(stored);
         } else {
            version = null;
         }
      } catch (Throwable e) {
         KeyValueStore.remove(key);
         version = null;
      }
      // Missing, unreadable or below-1 versions all count as 0, so the bootstrap runs. A stored
      // value of 1 or more skips everything.
      if (1 > (version != null ? version.intValue() : 0)) {
         ArrayList<ConfigLoader2> immediateProviders = new ArrayList<>();
         for (ConfigLoader2 provider : PROVIDERS) {
            if (provider.isImmediate()) {
               immediateProviders.add(provider);
            }
         }

         // Each provider is reset before it loads. A load failure is swallowed so that one
         // provider cannot stop the others.
         for (ConfigLoader2 provider : immediateProviders) {
            provider.reset();
            String providerKey = versionKey;
            Integer providerVersion;
            try {
               String stored = KeyValueStore.get(providerKey);
               if (stored != null) {
                  providerVersion = Integer.parseInt(stored);
               } else {
                  providerVersion = null;
               }
            } catch (Throwable e) {
               KeyValueStore.remove(providerKey);
               providerVersion = null;
            }
            // Rereads the same key as the outer check. Nothing writes it before this point, so the
            // result matches that check.
            if (1 > (providerVersion != null ? providerVersion.intValue() : 0)) {
               try {
                  provider.load(context);
               } catch (Throwable e) {
               }
            }
         }

         // The remaining providers run later through HandlerExecutor, not in this call.
         new HandlerExecutor(1).runMain(() -> runPendingProviders(context));
      }
   }

   public static final void runPendingProviders(Context context) {
      ArrayList<ConfigLoader2> pendingProviders = new ArrayList<>();
      for (ConfigLoader2 provider : PROVIDERS) {
         if (!provider.isImmediate()) {
            pendingProviders.add(provider);
         }
      }

      for (ConfigLoader2 provider : pendingProviders) {
         provider.reset();
         String key = versionKey;
         Integer version = null;
         try {
            String stored = KeyValueStore.get(key);
            if (stored != null) {
               version = Integer.parseInt(stored);
            }
         } catch (Throwable e) {
            KeyValueStore.remove(key);
         }
         if (1 > (version != null ? version.intValue() : 0)) {
            try {
               provider.load(context);
            } catch (Throwable e) {
            }
         }
      }

      // Written after every pending provider has run, even ones that failed. If the process dies
      // before this point, all providers run again on the next initialize.
      KeyValueStore.put(versionKey, Integer.valueOf(1));
   }
}

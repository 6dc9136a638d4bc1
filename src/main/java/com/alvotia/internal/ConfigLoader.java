package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;
import unnamed.xz1;

/**
 * Supplies a Boolean from the store's tracking-enabled cache. The lookup runs on the dispatcher.
 */
public final class ConfigLoader implements Endpoint<Boolean> {
    public final PlayServicesChecker store;

    public final HandlerScheduler dispatcher;

    public final t43 lazyName$delegate;

    public ConfigLoader(PlayServicesChecker shardedKeyValueStore, HandlerExecutor handlerExecutor) {
        this.store = shardedKeyValueStore;
        this.dispatcher = handlerExecutor;
        // The name is resolved only on the first getName call.
        this.lazyName$delegate = r53.a(ApiKeyProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyName$delegate.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher resultDispatcher, ResponseCallback callback) {
        xz1 callbackFunction = callback;
        ConfigLoader flagLoader = this;
        // Returns immediately. The callback runs later on the dispatcher's thread.
        flagLoader.dispatcher.post(() -> fetchInto(callbackFunction, flagLoader));
    }

    public static final void fetchInto(xz1 callback, ConfigLoader flagLoader) {
        Object value;
        try {
            f65.a companion = f65.b;
            PlayServicesChecker shardedKeyValueStore = flagLoader.store;
            Boolean bool;
            // Locking the store makes the stale check, the query, the set and the read one step,
            // so concurrent fetches query only once.
            synchronized (shardedKeyValueStore) {
                if (shardedKeyValueStore.trackingEnabledCache.isStale()) {
                    Boolean queried = shardedKeyValueStore.queryTrackingEnabled();
                    shardedKeyValueStore.trackingEnabledCache.set(queried);
                }
                bool = shardedKeyValueStore.trackingEnabledCache.value;
            }
            String name = flagLoader.getName();
            FlagAssigner flagAssigner = new FlagAssigner(bool);
            value = f65.b(new LazyValue<>(name, bool, new ActionWrapper(flagAssigner)));
        } catch (Throwable th) {
            f65.a companion = f65.b;
            value = f65.b(i65.a(th));
        }
        callback.invoke(f65.a(value));
    }
}

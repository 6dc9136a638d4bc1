package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;

/**
 * Supplies a Boolean from the store's tracking-enabled cache. The lookup runs on the dispatcher.
 */
public final class ConfigLoader implements Endpoint<Boolean> {
    public final PlayServicesChecker store;

    public final HandlerScheduler dispatcher;

    public final Lazy lazyName$delegate;

    public ConfigLoader(PlayServicesChecker shardedKeyValueStore, HandlerExecutor handlerExecutor) {
        this.store = shardedKeyValueStore;
        this.dispatcher = handlerExecutor;
        // The name is resolved only on the first getName call.
        this.lazyName$delegate = LazyKt.lazy(ApiKeyProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyName$delegate.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher resultDispatcher, ResponseCallback callback) {
        Function1 callbackFunction = callback;
        ConfigLoader flagLoader = this;
        // Returns immediately. The callback runs later on the dispatcher's thread.
        flagLoader.dispatcher.post(() -> fetchInto(callbackFunction, flagLoader));
    }

    public static final void fetchInto(Function1 callback, ConfigLoader flagLoader) {
        Object value;
        try {
            PlayServicesChecker shardedKeyValueStore = flagLoader.store;
            Boolean trackingEnabled;
            // Locking the store makes the stale check, the query, the set and the read one step,
            // so concurrent fetches query only once.
            synchronized (shardedKeyValueStore) {
                if (shardedKeyValueStore.trackingEnabledCache.isStale()) {
                    Boolean queried = shardedKeyValueStore.queryTrackingEnabled();
                    shardedKeyValueStore.trackingEnabledCache.set(queried);
                }
                trackingEnabled = shardedKeyValueStore.trackingEnabledCache.value;
            }
            String name = flagLoader.getName();
            FlagAssigner flagAssigner = new FlagAssigner(trackingEnabled);
            value = Results.constructorImpl(new LazyValue<>(name, trackingEnabled, new ActionWrapper(flagAssigner)));
        } catch (Throwable error) {
            value = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.invoke(Results.box(value));
    }
}

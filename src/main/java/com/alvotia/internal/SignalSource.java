package com.alvotia.internal;

import java.util.List;

public final class SignalSource implements Collector<List<? extends NetworkSettings>> {
    public final CachedListFetcher fetcher;
    public final JsonListSerializer<NetworkSettings> serializer;
    public final FingerprintMatcher matcher;

    public SignalSource(JsonConfig jsonConfig, HandlerExecutor handlerExecutor, SyncService syncService, RemoteFlag remoteFlag) {
        this.fetcher = new CachedListFetcher(jsonConfig, handlerExecutor, syncService, remoteFlag);
        this.serializer = new JsonListSerializer<>(ResponseMapper.instance, ParseJsonFunction.INSTANCE, ConfigHolder.getKey());
        this.matcher = new FingerprintMatcher();
    }

    @Override
    public final Accumulator createStorage() {
        return this.matcher;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.serializer;
    }

    @Override
    public final Endpoint getSender() {
        return this.fetcher;
    }
}

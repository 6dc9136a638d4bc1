package com.alvotia.internal;

public final class DelayedRefreshModule implements Collector<IntLongPair> {

    public final DelayedRefreshTask core;
    public final JsonCodec<IntLongPair> flow;

    public DelayedRefreshModule(KeyVault config, JsonConfig jsonConfig, TaskExecutor executor) {
        this.core = new DelayedRefreshTask(config, jsonConfig, executor);
        this.flow = new JsonCodec<>(PairToJsonMapper.INSTANCE, IntLongPairJsonParser.INSTANCE);
    }

    @Override
    public final Accumulator<IntLongPair> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() { return false; }

    @Override
    public final JsonConverter2 getStorage() {
        return flow;
    }

    @Override
    public final Endpoint getSender() {
        return core;
    }
}

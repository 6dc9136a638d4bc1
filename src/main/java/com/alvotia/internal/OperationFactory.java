package com.alvotia.internal;

public final class OperationFactory {

    public final RemoteConfigs client;
    public final TimeUtils config;

    public OperationFactory(RemoteConfigs remoteConfigs, TimeUtils clock) {
        this.client = remoteConfigs;
        this.config = clock;
    }

    public final <T> PolicyGate<T> createOperation(String key, Accumulator<T> accumulator, JsonConverter2<T> processor) {
        return new PolicyGate<>(key, accumulator, processor, client, config, new UrlBuilder(key));
    }
}

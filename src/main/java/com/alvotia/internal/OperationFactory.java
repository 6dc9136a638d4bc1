package com.alvotia.internal;

public final class OperationFactory {

    public final RemoteConfigs client;
    public final Clock config;

    public OperationFactory(RemoteConfigs remoteConfigs, Clock clock) {
        this.client = remoteConfigs;
        this.config = clock;
    }

    public final <T> PolicyGate<T> createOperation(String key, Accumulator<T> accumulator, JsonConverter2<T> processor) {
        return new PolicyGate<>(key, accumulator, processor, client, config, new UrlBuilder(key));
    }
}

package com.alvotia.internal;

public final class ModelDescriptor implements Collector<ListWithFlag> {
    public final DeviceInfoProvider source;
    public final JsonCodec<ListWithFlag> converter;
    public final ListWithFlagAccumulator dispatcher;

    public ModelDescriptor(final SuspiciousAppScanner suspiciousAppSource, final TaskExecutor mainThreadExecutor) {
        this.source = new DeviceInfoProvider(suspiciousAppSource, mainThreadExecutor);
        this.converter = new JsonCodec<>(ResultMapper2.INSTANCE, BatchResponseParser.INSTANCE);
        this.dispatcher = new ListWithFlagAccumulator();
    }

    @Override
    public final Accumulator<ListWithFlag> createStorage() {
        return this.dispatcher;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JsonConverter2<ListWithFlag> getStorage() {
        return this.converter;
    }

    @Override
    public final Responder<ListWithFlag> getSender() {
        return this.source;
    }
}

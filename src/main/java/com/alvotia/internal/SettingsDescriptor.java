package com.alvotia.internal;

public final class SettingsDescriptor implements Collector<FeatureFlags> {
    public final LazyStringSource2 store;
    public final JsonCodec<FeatureFlags> converter;
    public final FeatureFlagsAccumulator dispatcher;

    public SettingsDescriptor(final FeatureFlags featureFlags) {
        this.store = new LazyStringSource2(featureFlags);
        this.converter = new JsonCodec<>(SettingsJsonWriter.INSTANCE, SettingsJsonReader.INSTANCE);
        this.dispatcher = new FeatureFlagsAccumulator();
    }

    @Override
    public final Accumulator createStorage() {
        return this.dispatcher;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2<FeatureFlags> getStorage() {
        return this.converter;
    }

    @Override
    public final Responder<FeatureFlags> getSender() {
        return this.store;
    }
}

package com.alvotia.internal;

public final class SettingsComponent implements Collector<BatteryState> {
    public final BatteryStateProvider dataSource;

    public final JsonCodec<BatteryState> converter;

    public SettingsComponent(BatteryStatusHolder holder) {
        dataSource = new BatteryStateProvider(holder);
        converter = new JsonCodec<>(SettingsSerializer.INSTANCE, SettingsDeserializer.INSTANCE);
    }

    @Override
    public final Accumulator<BatteryState> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final Responder getSender() {
        return dataSource;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return converter;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}

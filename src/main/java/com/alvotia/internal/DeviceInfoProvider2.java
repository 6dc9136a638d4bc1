package com.alvotia.internal;

public final class DeviceInfoProvider2 implements Collector<ProfileRecord> {
    public final DeviceSettingsCollector service;
    public final JsonCodec<ProfileRecord> codec;

    public DeviceInfoProvider2(EmptyMarker2 devicePropertyProvider, SettingsReader packageNamesProvider, TelephonyCollector networkPropertyProvider, UserAgentProvider userAgentProvider) {
        this.service = new DeviceSettingsCollector(devicePropertyProvider, packageNamesProvider, networkPropertyProvider, userAgentProvider);
        this.codec = new JsonCodec<>(DeviceInfoSerializer.INSTANCE, DeviceInfoParser.INSTANCE);
    }

    @Override
    public final Accumulator<ProfileRecord> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Responder getSender() {
        return this.service;
    }
}

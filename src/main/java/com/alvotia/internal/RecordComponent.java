package com.alvotia.internal;

public final class RecordComponent implements Collector<StringListConfig> {
    public final DeviceSignalCollector dataSource;

    public final JsonCodec<StringListConfig> converter;

    public RecordComponent(JsonConfig json, PackageInfoProvider packageSource, InstalledAppsCache appsCache, AccessibilityServicesProvider accessibilitySource) {
        ConfigConstants constants = new ConfigConstants(json);
        dataSource = new DeviceSignalCollector(packageSource, appsCache, accessibilitySource, constants);
        converter = new JsonCodec<>(RecordSerializer.INSTANCE, RecordDeserializer.INSTANCE);
    }

    @Override
    public final Accumulator<StringListConfig> createStorage() {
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

package com.alvotia.internal;

import android.content.Context;

public final class EventProvider implements Collector<DeviceInfoRecord> {
    public final DeviceInfoCollector2 dataSource;
    public final JsonCodec<DeviceInfoRecord> serializer;

    public EventProvider(Context context, PackageInfoProvider packageInfoProvider) {
        dataSource = new DeviceInfoCollector2(context, packageInfoProvider);
        serializer = new JsonCodec<>(EventToJson.INSTANCE, JsonToEvent.INSTANCE);
    }

    @Override
    public final Responder getSender() {
        return dataSource;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return serializer;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Accumulator<DeviceInfoRecord> createStorage() {
        return new NotEqualComparator<>();
    }
}

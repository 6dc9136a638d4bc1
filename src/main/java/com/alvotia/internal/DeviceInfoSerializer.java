package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceInfoSerializer extends Lambda implements Function1 {
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

    public DeviceInfoSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object record) {
        return RecordSerializer.toJson((ProfileRecord) record);
    }
}

package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class DeviceInfoSerializer extends g43 implements xz1 {
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

    public DeviceInfoSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordSerializer.toJson((ProfileRecord) obj);
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Converts a {@link DeviceStatus} to JSON via {@link DeviceInfoJson}.
 */
public final class DeviceStatusJsonFunction extends Lambda implements Function1 {
    public static final DeviceStatusJsonFunction INSTANCE = new DeviceStatusJsonFunction();
    public DeviceStatusJsonFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        return DeviceInfoJson.toJson((DeviceStatus) input);
    }
}

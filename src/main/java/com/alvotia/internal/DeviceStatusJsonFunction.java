package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Converts a {@link DeviceStatus} to JSON via {@link DeviceInfoJson}.
 */
public final class DeviceStatusJsonFunction extends LambdaBase implements UnaryFunction {
    public static final DeviceStatusJsonFunction INSTANCE = new DeviceStatusJsonFunction();
    public DeviceStatusJsonFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        DeviceStatus it = (DeviceStatus) p1;
        return DeviceInfoJson.toJson(it);
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Transformation function converting ListFlagHolder to JSONObject.
 */
public final class DeviceInfoConverter extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every codec.
     */
    public static final DeviceInfoConverter INSTANCE = new DeviceInfoConverter();

    public DeviceInfoConverter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException when given anything other than a ListFlagHolder.
        return JsonMapper.toJson((ListFlagHolder) value);
    }
}

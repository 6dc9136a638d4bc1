package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsSerializer extends Lambda implements Function1 {
    public static final SettingsSerializer INSTANCE = new SettingsSerializer();

    public SettingsSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        BatteryState state = (BatteryState) o;
        return EventJsonSerializer.toJson(state);
    }
}

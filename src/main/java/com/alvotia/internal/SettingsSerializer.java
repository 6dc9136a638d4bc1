package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class SettingsSerializer extends g43 implements xz1 {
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

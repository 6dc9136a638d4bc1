package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

public final class SettingsKeyProvider extends g43 implements vz1 {
    public static final SettingsKeyProvider INSTANCE = new SettingsKeyProvider();

    public SettingsKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((String)StringRegistry.settingsKey.getValue());
    }
}

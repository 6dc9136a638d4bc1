package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsKeyProvider extends Lambda implements Function0 {
    public static final SettingsKeyProvider INSTANCE = new SettingsKeyProvider();

    public SettingsKeyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((String)StringRegistry.settingsKey.getValue());
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Обёртка, приводящая SettingsSnapshot к jsonObject.
 */
public final class ProfileDataToJson extends Lambda implements Function1 {
    /**
     * Shared instance that keeps no state.
     */
    public static final ProfileDataToJson INSTANCE = new ProfileDataToJson();

    public ProfileDataToJson() {
        super(1);
    }

    /**
     * Преобразует SettingsSnapshot в jsonObject через SettingsJson.
     */
    @Override
    public final Object invoke(Object o) {
        // Any input that is not a SettingsSnapshot fails with ClassCastException.
        SettingsSnapshot config = (SettingsSnapshot) o;
        return SettingsJson.toJson(config);
    }

}

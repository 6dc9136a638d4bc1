package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Обёртка, приводящая SettingsSnapshot к jsonObject.
 */
public final class ProfileDataToJson extends LambdaBase implements UnaryFunction {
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

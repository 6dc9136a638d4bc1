package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Transformation function converting AppSettings to JSONObject.
 */
public final class ConfigConverter extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every codec.
     */
    public static final ConfigConverter INSTANCE = new ConfigConverter();

    public ConfigConverter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException when given anything other than an AppSettings.
        return AppSettingsJson.toJson((AppSettings) value);
    }
}

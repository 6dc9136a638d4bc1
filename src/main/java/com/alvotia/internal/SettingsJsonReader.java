package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class SettingsJsonReader extends Lambda implements Function1 {
    public static final SettingsJsonReader INSTANCE;

    public SettingsJsonReader() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final JSONObject jsonObject = (JSONObject) o;
            final String nonNullableMissingInJsonError = "Non-nullable field missing in JSON.";
            final String key = JsonCash.key_id;
            if (jsonObject.isNull(key)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean verbose = jsonObject.getBoolean(key);
            final String key2 = JsonCash.key_location;
            if (jsonObject.isNull(key2)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean enabled = jsonObject.getBoolean(key2);
            final String key3 = JsonCash.key_wifi;
            if (jsonObject.isNull(key3)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean debug = jsonObject.getBoolean(key3);
            final String key4 = JsonCash.key_sensors;
            if (jsonObject.isNull(key4)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean strict = jsonObject.getBoolean(key4);
            return new FeatureFlags(verbose, enabled, debug, strict, 1);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        INSTANCE = new SettingsJsonReader();
    }
}

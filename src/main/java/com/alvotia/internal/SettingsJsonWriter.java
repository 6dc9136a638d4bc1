package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class SettingsJsonWriter extends Lambda implements Function1 {
    public static final SettingsJsonWriter INSTANCE;

    public SettingsJsonWriter() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final FeatureFlags settings = (FeatureFlags) o;
            final String key = JsonCash.key_id;
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(JsonCash.key_id, settings.verbose);
            jsonObject.put(JsonCash.key_location, settings.enabled);
            jsonObject.put(JsonCash.key_wifi, settings.debug);
            jsonObject.put(JsonCash.key_sensors, settings.strict);
            return jsonObject;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        INSTANCE = new SettingsJsonWriter();
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Разбирает JSON в SettingsSnapshot.
 */
public final class ProfileDataParser extends Lambda implements Function1 {
    public static final ProfileDataParser INSTANCE = new ProfileDataParser();

    public ProfileDataParser() {
        super(1);
    }

    /**
     * Преобразует jsonObject в SettingsSnapshot по ключам SettingsJson.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;

            // keyValue is required, and a missing key or JSON null throws
            // IllegalArgumentException. Every other key is optional and maps to null.
            if (json.isNull(SettingsJson.keyValue)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // org.json also accepts the strings "true" and "false" here. Anything else throws
            // JSONException.
            boolean value = json.getBoolean(SettingsJson.keyValue);

            Boolean flag = !json.isNull(SettingsJson.keyFlag) ? json.getBoolean(SettingsJson.keyFlag) : null;
            // getLong also accepts numeric strings and drops fractions, so 2.9 becomes 2.
            Long count = !json.isNull(SettingsJson.keyCount) ? json.getLong(SettingsJson.keyCount) : null;
            Long timestamp = !json.isNull(SettingsJson.keyTimestamp) ? json.getLong(SettingsJson.keyTimestamp) : null;
            Boolean enabled = !json.isNull(SettingsJson.keyEnabled) ? json.getBoolean(SettingsJson.keyEnabled) : null;
            Long duration = !json.isNull(SettingsJson.keyDuration) ? json.getLong(SettingsJson.keyDuration) : null;
            Long offset = !json.isNull(SettingsJson.keyOffset) ? json.getLong(SettingsJson.keyOffset) : null;

            return new SettingsSnapshot(value, flag, count, timestamp, enabled, duration, offset);
        } catch (Throwable thrown) {
            // The original exception is rethrown unchanged; for example, a JSONException is not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause.
        throw (T) thrown;
    }
}

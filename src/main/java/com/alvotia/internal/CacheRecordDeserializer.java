package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a stored JSONObject back into a TimedJsonRecord. All three fields are required.
 */
public final class CacheRecordDeserializer extends Lambda implements Function1 {

    public static final CacheRecordDeserializer INSTANCE = new CacheRecordDeserializer();

    public CacheRecordDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;
            JSONObject jsonData;
            String keyJson = KeyNames.KEY_FIRST;
            // isNull is true both for an absent key and for JSON null, so either one fails here.
            if (!json.isNull(keyJson)) {
                jsonData = json.getJSONObject(keyJson);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }

            long firstSeenAt;
            String keyFirstTime = KeyNames.KEY_SECOND;
            if (!json.isNull(keyFirstTime)) {
                firstSeenAt = json.getLong(keyFirstTime);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }

            long lastSeenAt;
            String keyLastTime = KeyNames.KEY_THIRD;
            if (!json.isNull(keyLastTime)) {
                lastSeenAt = json.getLong(keyLastTime);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }

            // The two times are passed on as read; nothing checks that firstSeenAt is not after
            // lastSeenAt.
            return new TimedJsonRecord(jsonData, firstSeenAt, lastSeenAt);
        } catch (JSONException e) {
            // A JSONException, such as one for a value of the wrong type, escapes unwrapped even
            // though it is checked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

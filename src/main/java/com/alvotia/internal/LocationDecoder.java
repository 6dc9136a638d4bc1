package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationDecoder extends Lambda implements Function1 {
    public static final LocationDecoder INSTANCE = new LocationDecoder();

    public LocationDecoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        try {
            JSONObject object = (JSONObject) json;
            String firstKey = CryptoConstants.primaryConstant;

            if (object.isNull(firstKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longA = object.getLong(firstKey);
            String secondKey = CryptoConstants.secondaryConstant;

            if (object.isNull(secondKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longB = object.getLong(secondKey);
            return new LongPair2(longA, longB);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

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
            JSONObject obj = (JSONObject) json;
            String str = CryptoConstants.primaryConstant;

            if (obj.isNull(str)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longA = obj.getLong(str);
            String str2 = CryptoConstants.secondaryConstant;

            if (obj.isNull(str2)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longB = obj.getLong(str2);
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

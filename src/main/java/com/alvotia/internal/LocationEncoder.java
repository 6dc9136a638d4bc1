package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationEncoder extends Lambda implements Function1 {
    public static final LocationEncoder INSTANCE = new LocationEncoder();

    public LocationEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object storage) {
        try {
            LongPair2 castStorage = (LongPair2) storage;

            JSONObject json = new JSONObject();
            json.put(CryptoConstants.primaryConstant, castStorage.first);
            json.put(CryptoConstants.secondaryConstant, castStorage.second);
            return json;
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

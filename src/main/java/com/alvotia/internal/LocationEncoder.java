package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class LocationEncoder extends LambdaBase implements UnaryFunction {
    public static final LocationEncoder INSTANCE = new LocationEncoder();

    public LocationEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object storage) {
        try {
            LongPair2 castStorage = (LongPair2) storage;

            String str = CryptoConstants.primaryConstant;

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

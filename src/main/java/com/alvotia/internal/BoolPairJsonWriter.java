package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a BoolPair under firstKey and secondKey. BoolPairJsonReader reads the same two keys, so
 * any key change must be made in both.
 */
public final class BoolPairJsonWriter extends Lambda implements Function1 {

    public static final BoolPairJsonWriter INSTANCE = new BoolPairJsonWriter();

    public BoolPairJsonWriter() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            BoolPair pair = (BoolPair) input;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EncryptedConstants.firstKey, pair.first);
            jsonObject.put(EncryptedConstants.secondKey, pair.second);
            return jsonObject;
        } catch (JSONException e) {
            // The JSONException is rethrown as it is, not wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

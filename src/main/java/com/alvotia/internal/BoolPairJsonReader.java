package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inverse of BoolPairJsonWriter: both booleans must be present and non-null, or nothing is built.
 */
public final class BoolPairJsonReader extends Lambda implements Function1 {

    public static final BoolPairJsonReader INSTANCE = new BoolPairJsonReader();

    public BoolPairJsonReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;
            boolean val1;
            String keyFirstName = EncryptedConstants.firstKey;
            // An absent key and a JSON null are both treated as missing and raise
            // IllegalArgumentException.
            if (!json.isNull(keyFirstName)) {
                val1 = json.getBoolean(keyFirstName);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }

            boolean val2;
            String keySecondValue = EncryptedConstants.secondKey;
            if (!json.isNull(keySecondValue)) {
                val2 = json.getBoolean(keySecondValue);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }

            return new BoolPair(val1, val2);
        } catch (JSONException e) {
            // A value that getBoolean cannot read as a boolean raises a JSONException, which
            // passes through unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A stateless singleton decoder that reads one optional integer from a JSONObject. It wraps that
 * integer in a GooglePlayServicesInfo, or wraps null when the key is absent or JSON null.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class IntFromJsonMapper extends Lambda implements Function1 {
    public static final IntFromJsonMapper INSTANCE;

    public IntFromJsonMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            String key = SecretKeys.secret;
            Integer value;
            if (!json.isNull(key)) {
                value = Integer.valueOf(json.getInt(key));
            } else {
                value = null;
            }

            return new GooglePlayServicesInfo(value);
        } catch (Throwable throwable) {
            // Any Throwable passes through unchanged, including a JSONException when the value is
            // not numeric.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        IntFromJsonMapper instance = new IntFromJsonMapper();
        INSTANCE = instance;
    }
}

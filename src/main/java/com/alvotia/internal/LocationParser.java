package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Stateless singleton that turns a JSONObject into a sample. Any other input throws
 * ClassCastException.
 */
public final class LocationParser extends Lambda implements Function1 {
    public static final LocationParser INSTANCE = new LocationParser();

    public LocationParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SensorSampleJson.fromJson((JSONObject) obj);
    }

    /**
     * The cast to T is erased, so the original exception is thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

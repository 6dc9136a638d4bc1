package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Writes both location flags under fixed keys. GpsNetworkStatusParser requires both keys back.
 */
public final class GpsNetworkStatusSerializer extends Lambda implements Function1 {
    public static final GpsNetworkStatusSerializer INSTANCE = new GpsNetworkStatusSerializer();

    public GpsNetworkStatusSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            BooleanPair status = (BooleanPair) p1;
            JSONObject json = new JSONObject();
            // Primitive booleans are never null, so both keys are always present in the output.
            json.put(GpsNetworkStatusKeys.GPS_ENABLED_KEY, status.gpsEnabled);
            json.put(GpsNetworkStatusKeys.NETWORK_ENABLED_KEY, status.networkEnabled);
            return json;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

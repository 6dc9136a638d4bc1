package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Reads a BooleanPair back from JSON. Both flags are required.
 */
public final class GpsNetworkStatusParser extends Lambda implements Function1 {
    public static final GpsNetworkStatusParser INSTANCE = new GpsNetworkStatusParser();

    public GpsNetworkStatusParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            JSONObject json = (JSONObject) p1;
            String gpsKey = GpsNetworkStatusKeys.GPS_ENABLED_KEY;
            // A missing or null flag fails with IllegalArgumentException rather than defaulting to
            // false.
            if (json.isNull(gpsKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // getBoolean also accepts the strings "true" and "false". Other values throw, and the
            // error is passed on unchanged.
            boolean gpsEnabled = json.getBoolean(gpsKey);
            String networkKey = GpsNetworkStatusKeys.NETWORK_ENABLED_KEY;
            if (json.isNull(networkKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean networkEnabled = json.getBoolean(networkKey);
            return new BooleanPair(gpsEnabled, networkEnabled);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

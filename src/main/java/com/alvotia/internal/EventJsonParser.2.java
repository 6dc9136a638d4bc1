package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Holds no state, so the single INSTANCE can be shared; invoke takes exactly one argument.
 */
public final class EventJsonParser extends Lambda implements Function1 {

    // Fields

    public static final EventJsonParser INSTANCE;

    // --------------------------------

    // Construction

    public EventJsonParser (
    ) {

        super(1);
    }

    // --------------------------------

    static {

        INSTANCE = new EventJsonParser();
    }

    // Deserialize DeviceStatus from JSON

    @Override
    public final Object invoke (
                Object input
    ) {
        try {
            JSONObject json = (JSONObject) input;
            // Keys that are absent or JSON null among these five raise IllegalArgumentException.
            // throwMissing is typed int only so it fits each ternary, and it never returns.
            long start = json.isNull(DeviceInfoJson.startKey) ? throwMissing() : json.getLong((String) DeviceInfoJson.startKey);
            long end = json.isNull(DeviceInfoJson.endKey) ? throwMissing() : json.getLong((String) DeviceInfoJson.endKey);
            int battery = json.isNull(DeviceInfoJson.batteryKey) ? throwMissing() : json.getInt((String) DeviceInfoJson.batteryKey);
            int plugged = json.isNull(DeviceInfoJson.pluggedKey) ? throwMissing() : json.getInt((String) DeviceInfoJson.pluggedKey);
            long charging = json.isNull(DeviceInfoJson.chargingKey) ? throwMissing() : json.getLong((String) DeviceInfoJson.chargingKey);
            // These four fields are optional: an absent or JSON null key becomes a Java null, not
            // an error.
            String carrier = json.isNull(DeviceInfoJson.carrierKey) ? null : json.getString((String) DeviceInfoJson.carrierKey);
            String network = json.isNull(DeviceInfoJson.networkKey) ? null : json.getString((String) DeviceInfoJson.networkKey);
            Boolean isCharging = json.isNull(DeviceInfoJson.isChargingKey) ? null : json.getBoolean((String) DeviceInfoJson.isChargingKey);
            String wifi = json.isNull(DeviceInfoJson.wifiKey) ? null : json.getString((String) DeviceInfoJson.wifiKey);
            return new DeviceStatus(start, end, battery, plugged, charging, carrier, network, isCharging, wifi);
        } catch (Throwable thrown) {
            // Any failure, including a ClassCastException from a non-JSONObject input, propagates
            // with its own type and is never wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // --------------------------------

    // Helpers

    private static int throwMissing (
    ) {
        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
    }

    // Rethrows checked JSON exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked (
                Throwable thrown
    ) throws T {
        // The cast to T is erased, so any Throwable is thrown as is. The return type only lets
        // callers write "throw".
        throw (T) thrown;
    }

    // --------------------------------
}

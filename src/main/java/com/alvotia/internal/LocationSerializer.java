package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Transformation function converting EventRecord to JSONObject.
 */
public final class LocationSerializer extends Lambda implements Function1 {
    public static final LocationSerializer INSTANCE = new LocationSerializer();

    public LocationSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            EventRecord value = (EventRecord) o;
            JSONObject json = new JSONObject();
            json.put(StringConstants4.first, value.startTime);
            json.put(StringConstants4.second, value.endTime);
            // sampleCount is written only when non-null; the parser reads its absence back as
            // null.
            Long sampleCount = value.sampleCount;
            if (sampleCount != null) {
                json.put(StringConstants4.third, sampleCount.longValue());
            }
            // sessionId must be non-null: JSONObject.put with null removes the key, and
            // LocationParser then rejects the record.
            json.put(StringConstants4.fourth, value.sessionId);
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

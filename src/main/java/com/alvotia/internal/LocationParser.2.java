package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Transformation function converting JSONObject to EventRecord.
 */
public final class LocationParser extends Lambda implements Function1 {
    public static final LocationParser INSTANCE = new LocationParser();

    public LocationParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            long startTime;
            // Start time, end time and session id are required; a missing key or JSON null throws
            // IllegalArgumentException, which leaves unchanged.
            if (json.isNull(StringConstants4.first)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            startTime = json.getLong(StringConstants4.first);
            long endTime;
            if (json.isNull(StringConstants4.second)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            endTime = json.getLong(StringConstants4.second);
            // Only the sample count is optional.
            Long sampleCount = json.isNull(StringConstants4.third) ? null : Long.valueOf(json.getLong(StringConstants4.third));
            String sessionId;
            if (json.isNull(StringConstants4.fourth)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            sessionId = json.getString(StringConstants4.fourth);
            return new EventRecord(startTime, endTime, sampleCount, sessionId);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so the original exception is thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

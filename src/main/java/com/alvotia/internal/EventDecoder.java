package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDecoder extends Lambda implements Function1 {
    public static final EventDecoder INSTANCE = new EventDecoder();

    public EventDecoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        try {
            JSONObject obj = (JSONObject) json;
            String keyField = DecodedConstants.valueA;
            String valA = obj.isNull(keyField) ? null : obj.getString(keyField);
            String labelField = DecodedConstants.valueB;

            if (obj.isNull(labelField)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            String valB = obj.getString(labelField);
            String countField = DecodedConstants.valueC;

            if (obj.isNull(countField)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int valC = obj.getInt(countField);

            return new LogEntry(valC, valA, valB);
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

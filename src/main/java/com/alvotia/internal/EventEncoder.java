package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventEncoder extends Lambda implements Function1 {
    public static final EventEncoder INSTANCE = new EventEncoder();

    public EventEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object entry) {
        try {
            LogEntry castEntry = (LogEntry) entry;
            String str = DecodedConstants.valueA;

            JSONObject json = new JSONObject();
            String key = castEntry.key;
            if (key != null) {
                json.put(DecodedConstants.valueA, (Object) key);
            }
            json.put(DecodedConstants.valueB, (Object) castEntry.label);
            json.put(DecodedConstants.valueC, castEntry.count);
            return json;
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

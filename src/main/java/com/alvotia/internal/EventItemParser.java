package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Transformation function converting JSONObject to SuiteContext triples.
 */
public final class EventItemParser extends Lambda implements Function1 {
    public static final EventItemParser INSTANCE = new EventItemParser();

    public EventItemParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            JSONObject json = (JSONObject) value;
            // Each field is optional: a missing key or JSON null gives null. The keys must match
            // those EventItemSerializer writes.
            String first = json.isNull(EncodedKeys.KEY_PRIMARY) ? null : json.getString(EncodedKeys.KEY_PRIMARY);
            String second = json.isNull(EncodedKeys.KEY_SECONDARY) ? null : json.getString(EncodedKeys.KEY_SECONDARY);
            String third = json.isNull(EncodedKeys.KEY_TERTIARY) ? null : json.getString(EncodedKeys.KEY_TERTIARY);
            return new SuiteContext(first, second, third);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws the original exception without wrapping; the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Transformation function converting SuiteContext triples to JSONObject.
 */
public final class EventItemSerializer extends Lambda implements Function1 {
    public static final EventItemSerializer INSTANCE = new EventItemSerializer();

    public EventItemSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            SuiteContext triple = (SuiteContext) value;
            JSONObject json = new JSONObject();
            // Null fields are left out of the JSON rather than written as null; the parser reads a
            // missing key back as null, so a round trip keeps them null.
            if (triple.first != null) {
                json.put(EncodedKeys.KEY_PRIMARY, triple.first);
            }
            if (triple.second != null) {
                json.put(EncodedKeys.KEY_SECONDARY, triple.second);
            }
            if (triple.third != null) {
                json.put(EncodedKeys.KEY_TERTIARY, triple.third);
            }
            return json;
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

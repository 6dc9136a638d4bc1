/*
 * A stateless singleton encoder that writes the name, alias, tag and count of a TaggedRecord under
 * the first to fourth StringKeys. It is the inverse of FromJsonMapper4.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Encodes a TaggedRecord as JSON. Null fields are left out, not written as JSON null, and
 * FromJsonMapper4 reads both cases back as null.
 */
public final class ToJsonMapper4 extends Lambda implements Function1 {
    public static final ToJsonMapper4 INSTANCE;

    public ToJsonMapper4() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            TaggedRecord record = (TaggedRecord) o;
            String firstKey = StringKeys.firstKey;
            JSONObject json = new JSONObject();
            String optString = record.name;

            // For example, a record with name "x", alias null, tag null and count 3 becomes an
            // object holding only the first and fourth keys, with "x" and 3.
            if (optString != null)
                json.put(StringKeys.firstKey, optString);

            String optLabel = record.alias;
            if (optLabel != null)
                json.put(StringKeys.secondKey, optLabel);

            String optKey = record.tag;
            if (optKey != null)
                json.put(StringKeys.thirdKey, optKey);

            Integer optCount = record.count;
            // Stored as a JSON int, which the decoder's getInt reads back unchanged.
            if (optCount != null)
                json.put(StringKeys.fourthKey, optCount.intValue());

            return json;
        } catch (Throwable throwable) {
            // Any exception from put passes through rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ToJsonMapper4 instance = new ToJsonMapper4();
        INSTANCE = instance;
    }
}

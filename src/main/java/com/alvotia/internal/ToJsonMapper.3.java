package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Encodes a TaggedRecord as JSON. Null fields are left out, not written as JSON null, and
 * FromJsonMapper reads both cases back as null.
 */
public final class ToJsonMapper extends Lambda implements Function1 {
    public static final ToJsonMapper INSTANCE;

    public ToJsonMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            TaggedRecord record = (TaggedRecord) o;
            String firstKey = StringKeys.firstKey;
            JSONObject json = new JSONObject();
            String optString = record.optName;

            if (optString != null)
                json.put(StringKeys.firstKey, optString);

            String optLabel = record.optLabel;
            if (optLabel != null)
                json.put(StringKeys.secondKey, optLabel);

            String optKey = record.optKey;
            if (optKey != null)
                json.put(StringKeys.thirdKey, optKey);

            Integer optCount = record.optCount;
            // The count is written as a primitive int, which matches the getInt that
            // FromJsonMapper uses.
            if (optCount != null)
                json.put(StringKeys.fourthKey, optCount.intValue());

            return json;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ToJsonMapper instance = new ToJsonMapper();
        INSTANCE = instance;
    }
}

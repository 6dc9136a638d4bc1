package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Casts its argument to JSONObject and delegates to EventJson.fromJson. Any other argument type
 * throws ClassCastException.
 */
public final class ParseJsonFunction extends Lambda implements Function1 {
    public static final ParseJsonFunction INSTANCE = new ParseJsonFunction();

    public ParseJsonFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        return EventJson.fromJson((JSONObject) json);
    }
}

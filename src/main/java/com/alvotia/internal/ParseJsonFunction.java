package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.g43;
import unnamed.xz1;

/**
 * Casts its argument to JSONObject and delegates to EventJson.fromJson. Any other argument type
 * throws ClassCastException.
 */
public final class ParseJsonFunction extends g43 implements xz1 {
    public static final ParseJsonFunction INSTANCE = new ParseJsonFunction();

    public ParseJsonFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EventJson.fromJson((JSONObject) obj);
    }
}

package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Stateless singleton that turns a JSONObject into a sample. Any other input throws
 * ClassCastException.
 */
public final class LocationParser extends LambdaBase implements UnaryFunction {
    public static final LocationParser INSTANCE = new LocationParser();

    public LocationParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SensorSampleJson.fromJson((JSONObject) obj);
    }
}

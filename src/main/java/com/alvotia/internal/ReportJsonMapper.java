package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.g43;
import unnamed.xz1;

public final class ReportJsonMapper extends g43 implements xz1 {

    public static final ReportJsonMapper INSTANCE = new ReportJsonMapper();

    public ReportJsonMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object pair) {
        try {
            LocationPair locationPair = (LocationPair) pair;
            JSONObject json = new JSONObject();
            json.put(CipherConstants2.KEY_PRIMARY,
                    SensorSampleJson.toJson(locationPair.metrics));
            Attributes attrs = locationPair.attributes;
            if (attrs != null) {
                json.put(CipherConstants2.KEY_SECONDARY,
                        PayloadJson.toJson(attrs));
            }
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

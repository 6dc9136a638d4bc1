/*
 * Singleton function that turns a LocationPair into a JSONObject. SensorSampleJson always
 * serializes the metrics under the primary key. PayloadJson serializes the attributes under the
 * secondary key, but only when they are present.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ReportJsonMapper extends Lambda implements Function1 {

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
            // Null attributes are left out instead of being written as JSON null.
            if (attrs != null) {
                json.put(CipherConstants2.KEY_SECONDARY,
                        PayloadJson.toJson(attrs));
            }
            return json;
        } catch (Throwable e) {
            // JSONException and other throwables propagate unwrapped through the generic rethrow.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class EventSerializer extends Lambda implements Function1 {
    public static final EventSerializer INSTANCE = new EventSerializer();

    public EventSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Triple t = (Triple) o;

            JSONObject json = new JSONObject();
            ResultHolder deviceInfo = t.first;
            if (deviceInfo != null) {
                json.put(StringConstants.stringConstant1, ConfigJson.toJson(deviceInfo));
            }
            GeoPoint location = t.second;
            if (location != null) {
                String stringConstant2 = StringConstants.stringConstant2;
                JSONObject json0 = new JSONObject();
                json0.put(Constants.KEY_A, location.latitude);
                json0.put(Constants.KEY_B, location.longitude);
                Long timestamp = location.timestamp;
                if (timestamp != null) {
                    json0.put(Constants.KEY_C, timestamp.longValue());
                }
                json.put(stringConstant2, json0);
            }
            String id = t.label;
            if (id != null) {
                json.put(StringConstants.stringConstant3, id);
            }
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

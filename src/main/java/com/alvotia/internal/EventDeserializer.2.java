package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class EventDeserializer extends Lambda implements Function1 {
    public static final EventDeserializer INSTANCE = new EventDeserializer();

    public EventDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            String stringConstant1 = StringConstants.stringConstant1;
            ResultHolder installInfo;
            if (json.isNull(stringConstant1)) {
                installInfo = null;
            } else {
                JSONObject json0 = json.getJSONObject(stringConstant1);
                installInfo = ConfigJson.fromJson(json0);
            }
            String stringConstant2 = StringConstants.stringConstant2;
            GeoPoint location;
            if (json.isNull(stringConstant2)) {
                location = null;
            } else {
                String latKey = Constants.KEY_A;
                JSONObject json0 = json.getJSONObject(stringConstant2);
                String latNullabilityKey = Constants.KEY_A;
                if (json0.isNull(latNullabilityKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                double latitude = json0.getDouble(latNullabilityKey);
                String lngNullabilityKey = Constants.KEY_B;
                if (json0.isNull(lngNullabilityKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                double longitude = json0.getDouble(lngNullabilityKey);
                String timestampNullabilityKey = Constants.KEY_C;
                Long timestamp;
                if (!json0.isNull(timestampNullabilityKey)) {
                    timestamp = json0.getLong(timestampNullabilityKey);
                } else {
                    timestamp = null;
                }
                location = new GeoPoint(latitude, longitude, timestamp);
            }
            String stringConstant3 = StringConstants.stringConstant3;
            String id;
            if (!json.isNull(stringConstant3)) {
                id = json.getString(stringConstant3);
            } else {
                id = null;
            }
            return new Triple(installInfo, location, id);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

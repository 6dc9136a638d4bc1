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

            Long key1 = json.isNull(ConfigKeys2.keyOne)
                    ? null
                    : Long.valueOf(json.getLong(ConfigKeys2.keyOne));

            Long key2 = json.isNull(ConfigKeys2.keyTwo)
                    ? null
                    : Long.valueOf(json.getLong(ConfigKeys2.keyTwo));

            String key3 = json.isNull(ConfigKeys2.keyThree)
                    ? null
                    : json.getString(ConfigKeys2.keyThree);

            if (json.isNull(ConfigKeys2.keyFour)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int kind = json.getInt(ConfigKeys2.keyFour);

            return new CacheEntryKey(key1, key2, key3, kind);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

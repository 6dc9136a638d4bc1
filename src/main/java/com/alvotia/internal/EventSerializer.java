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
            CacheEntryKey entry = (CacheEntryKey) o;
            JSONObject result2 = new JSONObject();
            Long createdAt = entry.startTime;
            if (createdAt != null) {
                result2.put(ConfigKeys2.keyOne, createdAt.longValue());
            }
            Long installTs = entry.endTime;
            if (installTs != null) {
                result2.put(ConfigKeys2.keyTwo, installTs.longValue());
            }
            String installFrom = entry.label;
            if (installFrom != null) {
                result2.put(ConfigKeys2.keyThree, installFrom);
            }
            result2.put(ConfigKeys2.keyFour, entry.kind);
            return result2;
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

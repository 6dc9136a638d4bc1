package com.alvotia.internal;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventToJson extends Lambda implements Function1 {
    public static final EventToJson INSTANCE = new EventToJson();

    public EventToJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return EventJsonCodec.toJson((DeviceInfoRecord) o);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

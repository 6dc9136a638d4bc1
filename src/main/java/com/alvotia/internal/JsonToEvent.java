package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonToEvent extends Lambda implements Function1 {
    public static final JsonToEvent INSTANCE = new JsonToEvent();

    public JsonToEvent() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return EventJsonCodec.fromJson((JSONObject) o);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

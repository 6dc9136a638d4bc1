package com.alvotia.internal;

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
}

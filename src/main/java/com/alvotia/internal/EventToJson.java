package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class EventToJson extends LambdaBase implements UnaryFunction {
    public static final EventToJson INSTANCE = new EventToJson();

    public EventToJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return EventJsonCodec.toJson((DeviceInfoRecord) o);
    }
}

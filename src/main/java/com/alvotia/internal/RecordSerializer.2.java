package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordSerializer extends Lambda implements Function1 {
    public static final RecordSerializer INSTANCE = new RecordSerializer();

    public RecordSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        StringListConfig config = (StringListConfig) o;
        return RequestJsonSerializer.toJson(config);
    }
}

package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class RecordSerializer extends g43 implements xz1 {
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

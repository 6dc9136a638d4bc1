package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryDecoder extends Lambda implements Function1 {
    public static final EntryDecoder INSTANCE = new EntryDecoder();

    public EntryDecoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EventJson.toJson((NetworkSettings) obj);
    }
}

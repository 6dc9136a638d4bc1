package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class EntryDecoder extends g43 implements xz1 {
    public static final EntryDecoder INSTANCE = new EntryDecoder();

    public EntryDecoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EventJson.toJson((NetworkSettings) obj);
    }
}

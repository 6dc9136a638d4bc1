package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class EventKeyExtractor extends g43 implements xz1 {
    public static final EventKeyExtractor INSTANCE = new EventKeyExtractor();

    public EventKeyExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(final Object input) {
        return EncodedStrings.toJson((ListPair)input);
    }
}

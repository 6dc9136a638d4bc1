package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventKeyExtractor extends Lambda implements Function1 {
    public static final EventKeyExtractor INSTANCE = new EventKeyExtractor();

    public EventKeyExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(final Object input) {
        return EncodedStrings.toJson((ListPair)input);
    }
}

package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared function that stamps a PayloadData with the session install id. Any other argument type
 * throws ClassCastException.
 */
public final class DefaultStateReset extends Lambda implements Function1 {

    public static final DefaultStateReset INSTANCE;

    static {
        INSTANCE = new DefaultStateReset();
    }

    public DefaultStateReset() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object payload) {
        ((PayloadData) payload).installId = InstallId.sessionUuid;
        return Unit.INSTANCE;
    }
}

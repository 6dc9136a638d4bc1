package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongEventHandler extends Lambda implements Function1 {
    public final Long value;

    public LongEventHandler(Long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        InitState it = (InitState) obj;
        // Only the state with ordinal 1 schedules, and only when value is not null. Reordering
        // InitState changes which state triggers this.
        switch (it.ordinal()) {
            case 1:
                Number longValue = this.value;
                if (longValue != null) {
                    long millis = longValue.longValue();
                    TaskRegistry.getContainer().intervalScheduler().schedule(millis);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

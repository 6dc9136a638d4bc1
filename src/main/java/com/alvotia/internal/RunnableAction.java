package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableAction extends Lambda implements Function0 {
    public final DebouncedTask task;

    public RunnableAction(DebouncedTask t) {
        super(0);
        this.task = t;
    }

    @Override
    public final Object invoke() {
        task.run();
        return Unit.INSTANCE;
    }
}

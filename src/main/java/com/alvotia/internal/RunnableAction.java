package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnitObject;
import unnamed.VoidCallback;

public final class RunnableAction extends LambdaBase implements VoidCallback {
    public final DebouncedTask task;

    public RunnableAction(DebouncedTask t) {
        super(0);
        this.task = t;
    }

    @Override
    public final Object invoke() {
        task.run();
        return UnitObject.INSTANCE;
    }
}

package com.alvotia.internal;

import java.util.Iterator;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class StopNotifier extends LambdaBase implements UnaryFunction {
    public final NetworkMonitor owner;

    public StopNotifier(NetworkMonitor owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        LifecycleState state = this.owner.state;
        if (state != LifecycleState.STOPPED) {
            Iterator iterator = this.owner.listeners.iterator();
            while (iterator.hasNext()) {
                ((CollectorHandle) iterator.next()).run();
            }
        }
        return UnitObject.INSTANCE;
    }
}

package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Iterator;

public final class StopNotifier extends Lambda implements Function1 {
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
                ((Callback2) iterator.next()).run();
            }
        }
        return Unit.INSTANCE;
    }
}

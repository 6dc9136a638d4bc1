package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SignalCollector {

    LifecycleState getConfig();

    HandlerScheduler getSnapshot();

    void registerCallback(Function0<Unit> listener);

    void stop();

    void start();

}

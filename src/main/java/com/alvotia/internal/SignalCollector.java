package com.alvotia.internal;

import unnamed.sh6;
import unnamed.vz1;

public interface SignalCollector {

    LifecycleState getConfig();

    HandlerScheduler getSnapshot();

    void registerCallback(vz1<sh6> listener);

    void stop();

    void start();

}

package com.alvotia.internal;

public final class StateTransitions {

    public static final boolean tryTransition(SignalCollector collector, JsonRunnable runnable) {
        if(collector.getConfig() != LifecycleState.STOPPED) {
            collector.getSnapshot().post(runnable);
            return true;
        } else {
            return false;
        }
    }

}

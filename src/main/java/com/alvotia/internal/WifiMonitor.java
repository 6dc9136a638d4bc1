package com.alvotia.internal;

import java.util.ArrayList;

import unnamed.UnaryFunction;

/**
 * A Wi-Fi source that is started on a scheduler, with update and error callbacks.
 */
public interface WifiMonitor {

    boolean isAvailable();

    void start(HandlerScheduler scheduler, UnaryFunction onUpdate, UnaryFunction onError, ArrayList items);

    boolean isRunning();
}

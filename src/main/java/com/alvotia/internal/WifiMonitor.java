/*
 * Contract for a Wi-Fi monitor: availability and running checks, plus a start method that takes a
 * scheduler, two callbacks and a list.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public interface WifiMonitor {

    boolean isAvailable();

    void start(HandlerScheduler scheduler, Function1 onUpdate, Function1 onError, ArrayList items);

    boolean isRunning();
}

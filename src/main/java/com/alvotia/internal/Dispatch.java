/*
 * Turns a HandlerScheduler into an Executor. Each submitted task is wrapped and posted to the
 * scheduler, which later runs it through runNow.
 */
package com.alvotia.internal;

import java.util.concurrent.Executor;

public final class Dispatch {

    public static final void runNow(Runnable r) {
        r.run();
    }

    /**
     * The Executor adds no queueing of its own, so the order and thread of each task are whatever
     * HandlerScheduler.post provides.
     */
    public static Executor asExecutor(HandlerScheduler handler) {
        return task -> post(handler, task);
    }

    public static final void post(HandlerScheduler handler, Runnable r) {
        // A null task is dropped without being posted and without an error.
        if (r != null) {
            handler.post(()-> runNow(r));
        }
    }
}

package com.alvotia.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The handlers HandlerExecutor posts to: the main thread's, three long-lived background threads,
 * a small pool taken in turn, and a new background thread on request.
 */
public final class HandlerPool {
    private static final int POOL_SIZE = 3;
    private static final Handler[] pool = new Handler[POOL_SIZE];
    private static final AtomicInteger next = new AtomicInteger();
    private static Handler primary;
    private static Handler secondary;
    private static Handler tertiary;

    private HandlerPool() {
    }

    public static synchronized Handler nextHandler() {
        int i = Math.floorMod(next.getAndIncrement(), POOL_SIZE);
        if (pool[i] == null) {
            pool[i] = createHandler();
        }
        return pool[i];
    }

    public static Handler createHandler() {
        return new Handler(BackgroundThreadFactory.createThread(null).getLooper());
    }

    public static synchronized Handler getPrimaryHandler() {
        if (primary == null) {
            primary = createHandler();
        }
        return primary;
    }

    public static synchronized Handler getSecondaryHandler() {
        if (secondary == null) {
            secondary = createHandler();
        }
        return secondary;
    }

    public static synchronized Handler getTertiaryHandler() {
        if (tertiary == null) {
            tertiary = createHandler();
        }
        return tertiary;
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}

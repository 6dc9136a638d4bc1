package com.alvotia.internal;

import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundThreadFactory {
    public static final AtomicInteger nextId;

    static {
        nextId = new AtomicInteger(1);
    }

    public static final HandlerThread createThread(final Thread.UncaughtExceptionHandler eh) {
        final HandlerThread handlerThread = new HandlerThread("ibackground-thread-" + BackgroundThreadFactory.nextId.getAndIncrement());
        handlerThread.setUncaughtExceptionHandler(eh);
        handlerThread.start();
        return handlerThread;
    }
}

package com.alvotia.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Wraps an Android Handler so tasks can be posted to its looper, either immediately or after a
 * delay.
 */
public interface HandlerScheduler {
    Handler getHandler();

    Looper getLooper();

    void post(JsonRunnable runnable);

    void postDelayed(long delayMillis, JsonRunnable runnable);
}

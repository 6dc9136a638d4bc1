package com.alvotia.internal;

import kotlin.NoWhenBranchMatchedException;
import android.os.Handler;
import android.os.Looper;


/**
 * Wraps one Handler chosen at construction. Every task's throwable goes to CrashReporter instead
 * of propagating on the looper thread.
 */
public final class HandlerExecutor implements HandlerScheduler {
    public final Handler handler;

    public final CrashReporter errorReporter;

    public HandlerExecutor(int handlerKind) {
        Handler handler;
        // Each result from 0 to 5 selects a HandlerPool handler. Any other result throws NoWhenBranchMatchedException.
        switch (IntArrayUtils.requireNonZeroDecrement(handlerKind)) {
            case 0:
                handler = HandlerPool.nextHandler();
                break;
            case 1:
                handler = HandlerPool.createHandler();
                break;
            case 2:
                handler = HandlerPool.getPrimaryHandler();
                break;
            case 3:
                handler = HandlerPool.getSecondaryHandler();
                break;
            case 4:
                handler = HandlerPool.getMainHandler();
                break;
            case 5:
                handler = HandlerPool.getTertiaryHandler();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.handler = handler;
        this.errorReporter = new CrashReporter();
    }

    @Override
    public final void post(JsonRunnable task) {
        // Returns at once. The task runs later on the handler's looper.
        this.handler.post(() -> runGuarded(task, this));
    }

    @Override
    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public final void postDelayed(long delayMillis, JsonRunnable task) {
        // delayMillis is the delay in milliseconds, as Handler.postDelayed expects.
        this.handler.postDelayed(() -> runSafely(task, this), delayMillis);
    }

    /**
     * runGuarded and runSafely behave the same. A task's throwable is reported, not rethrown, so
     * the looper goes on to later messages.
     */
    public static final void runGuarded(JsonRunnable task, HandlerExecutor handlerExecutor) {
        try {
            task.run();
        } catch (Throwable th) {
            handlerExecutor.errorReporter.onError(th);
        }
    }

    public static final void runSafely(JsonRunnable task, HandlerExecutor handlerExecutor) {
        try {
            task.run();
        } catch (Throwable th) {
            handlerExecutor.errorReporter.onError(th);
        }
    }
}

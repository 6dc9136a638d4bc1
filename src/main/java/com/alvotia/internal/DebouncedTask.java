package com.alvotia.internal;

/**
 * Both posting paths skip the wrapped runnable once its ran flag is set.
 */
public final class DebouncedTask implements JsonRunnable {
    public final HandlerScheduler scheduler;
    public final CancellableRunnable guardedTask;

    public DebouncedTask(HandlerExecutor handlerExecutor, Runnable runnable) {
        this.scheduler = handlerExecutor;
        this.guardedTask = new CancellableRunnable(runnable);
    }

    public static final void runGuarded(DebouncedTask debouncedTask) {
        if (!debouncedTask.guardedTask.hasExecuted.get()) {
            debouncedTask.guardedTask.run();
        }
    }

    public final void scheduleDelayed(long delayMillis) {
        this.scheduler.postDelayed(delayMillis, () -> runSafely(this));
    }

    @Override
    public final void run() {
        // run() only posts; the work happens later on the scheduler's thread.
        this.scheduler.post(() -> runGuarded(this));
    }

    public static final void runSafely(DebouncedTask debouncedTask) {
        if (!debouncedTask.guardedTask.hasExecuted.get()) {
            debouncedTask.guardedTask.run();
        }
    }
}

package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableRunnable implements JsonRunnable {

    public final Runnable r;

    public final AtomicBoolean isActive;

    public final AtomicBoolean hasExecuted;

    public CancellableRunnable(Runnable r) {
        this.r = r;
        this.isActive = new AtomicBoolean(true);
        this.hasExecuted = new AtomicBoolean(false);
    }

    @Override
    public final void run() {
        if (this.isActive.get()) {
            this.r.run();
            this.hasExecuted.compareAndSet(false, true);
        }
    }

    public final void cancel() {
        this.isActive.compareAndSet(true, false);
    }
}

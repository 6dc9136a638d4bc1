package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Calls callback once per step and waits the listed delay between steps, until the list runs out
 * or the sequence is cancelled.
 */
public final class TimedSequence {
    public final Function2<Integer, Boolean, Unit> callback;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public int index;
    public final JsonRunnable nextTask;
    public final HandlerScheduler scheduler;
    public final List<Long> timestamps;

    public TimedSequence(HandlerScheduler scheduler, List<Long> timestamps, Function2<? super Integer, ? super Boolean, Unit> callback) {
        this.scheduler = scheduler;
        this.timestamps = timestamps;
        this.callback = (Function2<Integer, Boolean, Unit>) callback;
        // One runnable is reposted for every step. It reads the sequence's current index each time
        // it runs.
        this.nextTask = () -> runNext(this);
    }

    // Advances one step and schedules the next one until all delays are used.
    public static final void runNext(TimedSequence sequence) {
        // Cancelling does not remove a task that is already posted. That task still runs and
        // returns here.
        if (sequence.cancelled.get()) {
            return;
        }
        // index starts at 0 and is incremented before use. With 3 entries the callback gets 1, 2
        // and 3, the delays used are timestamps[1] and timestamps[2], and step 3 reports finished.
        int index = sequence.index + 1;
        sequence.index = index;
        boolean finished = index >= sequence.timestamps.size();
        sequence.callback.invoke(Integer.valueOf(sequence.index), Boolean.valueOf(finished));
        if (!finished) {
            JsonRunnable nextTask = sequence.nextTask;
            if (nextTask != null) {
                HandlerScheduler handlerScheduler = sequence.scheduler;
                handlerScheduler.postDelayed(sequence.timestamps.get(sequence.index).longValue(), nextTask);
            }
        } else {
            // compareAndSet makes finished a one-way flag.
            sequence.finished.compareAndSet(false, true);
        }
    }
}

package com.nornera.android.core.private_;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/** Runs a task on an executor once a delay has passed (timed on the main thread's clock). */
public final class TaskScheduler
{
    private Executor executor = TaskExecutor.getDefault();
    private Runnable task;
    private long delay;
    private Object owner;

    public static TaskScheduler builder()
    {
        return new TaskScheduler();
    }

    public TaskScheduler executor(Executor executor)
    {
        this.executor = executor;
        return this;
    }

    public TaskScheduler task(Runnable task)
    {
        this.task = task;
        return this;
    }

    public TaskScheduler delay(long delay)
    {
        this.delay = delay;
        return this;
    }

    /** The module whose work this is; its name marks the task's failures in the log. */
    public TaskScheduler owner(Object owner)
    {
        this.owner = owner;
        return this;
    }

    public void schedule()
    {
        final Runnable task = this.task;
        final Executor executor = this.executor;
        final Object owner = this.owner;
        new Handler(Looper.getMainLooper()).postDelayed(() -> executor.execute(() ->
        {
            try
            {
                task.run();
            }
            catch (Throwable e)
            {
                Log.w("NorneRa.TaskScheduler", "Task failed in " + owner, e);
            }
        }), delay);
    }
}

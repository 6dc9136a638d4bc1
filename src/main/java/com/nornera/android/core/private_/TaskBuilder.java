package com.nornera.android.core.private_;

import android.util.Log;

import java.util.concurrent.Executor;

/** Builds and starts one background task. */
public final class TaskBuilder
{
    private Executor mExecutor = TaskExecutor.getDefault();
    private BackgroundTask mTask;
    private Object mModule;

    public static TaskBuilder create()
    {
        return new TaskBuilder();
    }

    public TaskBuilder withExecutor(Executor executor)
    {
        mExecutor = executor;
        return this;
    }

    public TaskBuilder withTask(BackgroundTask task)
    {
        mTask = task;
        return this;
    }

    public TaskBuilder withRunnable(final Runnable runnable)
    {
        return withTask(runnable::run);
    }

    /** The module whose work this is; its name marks the task's failures in the log. */
    public TaskBuilder withModule(Object module)
    {
        mModule = module;
        return this;
    }

    public void start()
    {
        final BackgroundTask task = mTask;
        final Object module = mModule;
        mExecutor.execute(() ->
        {
            try
            {
                task.execute();
            }
            catch (Throwable e)
            {
                Log.w("NorneRa.TaskBuilder", "Task failed in module " + module, e);
            }
        });
    }
}

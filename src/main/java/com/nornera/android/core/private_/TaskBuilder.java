package com.nornera.android.core.private_;

import android.util.Log;

import java.util.concurrent.Executor;

/** Builds and starts one background task. */
public final class TaskBuilder
{
    private Executor mExecutor = TaskExecutor.getDefault();
    private BackgroundTask mTask;
    private Object mModule;
    private ErrorHandler mErrorHandler;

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

    public TaskBuilder executor(Executor executor)
    {
        return withExecutor(executor);
    }

    /** Work that may throw; a failure goes to the error handler, if one is set. */
    public TaskBuilder task(final ThrowingRunnable task)
    {
        return withTask(() ->
        {
            try
            {
                task.run();
            }
            catch (Throwable e)
            {
                if (mErrorHandler == null)
                {
                    throw new RuntimeException(e);
                }
                try
                {
                    mErrorHandler.onError(e);
                }
                catch (Throwable handlerError)
                {
                    throw new RuntimeException(handlerError);
                }
            }
        });
    }

    public TaskBuilder errorHandler(ErrorHandler errorHandler)
    {
        mErrorHandler = errorHandler;
        return this;
    }

    public void execute()
    {
        start();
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

package com.nornera.android.core.private_;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background executors. */
public final class TaskExecutor
{
    private static final ExecutorService DEFAULT = Executors.newSingleThreadExecutor();

    private TaskExecutor()
    {
    }

    /** One background thread that runs the SDK's tasks in the order they are started. */
    public static ExecutorService getDefault()
    {
        return DEFAULT;
    }

    private static final java.util.concurrent.Executor MAIN_THREAD =
            new android.os.Handler(android.os.Looper.getMainLooper())::post;

    /** Runs tasks on the main thread, after what it is doing now. */
    public static java.util.concurrent.Executor mainThread()
    {
        return MAIN_THREAD;
    }

    public static ExecutorService background()
    {
        return DEFAULT;
    }

    public static ExecutorService defaultExecutor()
    {
        return DEFAULT;
    }

    /** Where the SDK's listeners are called: the same background thread, after the task's work. */
    public static ExecutorService getInstance()
    {
        return DEFAULT;
    }
}

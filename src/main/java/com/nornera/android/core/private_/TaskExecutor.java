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

package com.nornera.android.core.util;

/** A task that may be cancelled until it runs. */
public abstract class RefreshTask implements Runnable
{
    private volatile boolean cancelled;

    public abstract void execute();

    public void cancel()
    {
        cancelled = true;
    }

    @Override
    public final void run()
    {
        if (!cancelled)
        {
            execute();
        }
    }
}

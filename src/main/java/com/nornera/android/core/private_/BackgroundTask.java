package com.nornera.android.core.private_;

/** Work a {@link TaskBuilder} runs in the background. */
public interface BackgroundTask
{
    void execute();
}

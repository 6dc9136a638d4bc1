package com.nornera.android.core.private_;

/** A task's work, which may fail with any throwable. */
public interface ThrowingRunnable
{
    void run() throws Throwable;
}

package com.nornera.android.core.private_;

/** What a task does when its work fails. */
public interface ErrorHandler
{
    void onError(Throwable throwable) throws Throwable;
}

package com.nornera.android.core.private_;

/** A request whose result is no longer wanted once cancelled. */
public interface CancellableRequest
{
    void cancel();
}

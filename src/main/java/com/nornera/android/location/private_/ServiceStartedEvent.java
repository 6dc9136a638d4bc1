package com.nornera.android.location.private_;

/** A location service or job has started. */
public class ServiceStartedEvent
{
}

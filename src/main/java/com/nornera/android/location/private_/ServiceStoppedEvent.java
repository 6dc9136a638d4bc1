package com.nornera.android.location.private_;

/** A location service or job has stopped, or has to. */
public class ServiceStoppedEvent
{
}

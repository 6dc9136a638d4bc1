package com.nornera.android.core.monitoring;

/** How much of the SDK's error reports are kept: all of them in production. */
public enum SamplingRate
{
    PRODUCTION
}

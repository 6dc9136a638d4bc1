package com.nornera.android.core;

/** Facts about the SDK itself. */
public final class SdkInfo
{
    private SdkInfo()
    {
    }

    /** The SDK's products, named in error reports. */
    public enum Product
    {
        ENGAGEMENT
    }
}

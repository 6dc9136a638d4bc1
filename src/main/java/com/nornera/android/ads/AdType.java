package com.nornera.android.ads;

import com.nornera.android.core.annotations.ApiAccess;

/** The kinds of ad an ad view asks the ad server for. */
@ApiAccess
public enum AdType
{
    BANNER, NATIVE, INTERSTITIAL;

    /** The kind's name in the ad server's addresses. */
    public String getName()
    {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}

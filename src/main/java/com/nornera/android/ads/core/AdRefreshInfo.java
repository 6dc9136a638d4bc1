package com.nornera.android.ads.core;

/** How often the ad server wants an ad view refreshed (0 turns refresh off). */
public class AdRefreshInfo
{
    private final long refreshInterval;

    public AdRefreshInfo(long refreshInterval)
    {
        this.refreshInterval = refreshInterval;
    }

    public long getRefreshInterval()
    {
        return refreshInterval;
    }
}

package com.nornera.android.ads;

import com.nornera.android.core.annotations.ApiAccess;

/** What an ad is asked for: the ad unit it fills. */
@ApiAccess
public class AdRequest
{
    private String adUnitId;

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }
}

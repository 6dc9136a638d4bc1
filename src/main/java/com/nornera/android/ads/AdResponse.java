package com.nornera.android.ads;

import com.nornera.android.ads.core.AdRefreshInfo;
import com.nornera.android.ads.models.BaseAd;

/** The ad server's answer to an ad view: the ad (none when nothing fills it) and how often to refresh. */
public class AdResponse
{
    private final BaseAd ad;
    private final AdRefreshInfo refreshInfo;

    AdResponse(BaseAd ad, AdRefreshInfo refreshInfo)
    {
        this.ad = ad;
        this.refreshInfo = refreshInfo;
    }

    public BaseAd getAd()
    {
        return ad;
    }

    public AdRefreshInfo getRefreshInfo()
    {
        return refreshInfo;
    }
}

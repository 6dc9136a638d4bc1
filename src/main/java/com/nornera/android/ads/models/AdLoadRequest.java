package com.nornera.android.ads.models;

import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.AdType;

/** One ad view's request: the kind of ad and what the app asked for. */
public class AdLoadRequest
{
    private final AdType type;
    private final AdRequest adRequest;

    public AdLoadRequest(AdType type, AdRequest adRequest)
    {
        this.type = type;
        this.adRequest = adRequest;
    }

    public AdType getType()
    {
        return type;
    }

    public AdRequest getAdRequest()
    {
        return adRequest;
    }
}

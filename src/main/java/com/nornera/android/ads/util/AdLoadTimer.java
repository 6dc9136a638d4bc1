package com.nornera.android.ads.util;

import android.os.SystemClock;

import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.core.log.DevLogger;

/** Times an ad view's load, from the request to its view being ready or failing. */
public class AdLoadTimer
{
    private long startedAt;

    public void start()
    {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop(BaseAd ad, boolean success)
    {
        DevLogger.i("Ad " + (ad != null ? ad.getId() : "") + (success ? " loaded" : " failed") + " in "
                + (SystemClock.elapsedRealtime() - startedAt) + "ms");
    }
}

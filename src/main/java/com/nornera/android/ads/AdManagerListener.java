package com.nornera.android.ads;

import com.nornera.android.core.annotations.ApiAccess;

/** The events of an ad view's {@link AdManager}. */
@ApiAccess
public interface AdManagerListener
{
    void onAdViewReady(AdManager adManager);

    void onAdLeftApplication(AdManager adManager);

    void onAdError(AdManager adManager, AdError error);
}

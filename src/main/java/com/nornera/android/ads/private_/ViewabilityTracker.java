package com.nornera.android.ads.private_;

import android.util.Log;
import android.view.View;

import com.nornera.android.ads.models.BaseAd;

/** Counts an ad's impression while its view is shown, and its clicks while it is tracked. */
public class ViewabilityTracker
{
    private static final String TAG = "NorneRa.Viewability";

    private BaseAd trackedAd;

    public void startTracking(BaseAd ad, View view)
    {
        trackedAd = ad;
        Log.i(TAG, "Impression of ad " + ad.getId());
    }

    public void stopTracking()
    {
        trackedAd = null;
    }

    /** A click counts, and goes on, only on the ad being tracked. */
    public boolean trackClick(BaseAd ad)
    {
        if (trackedAd == null || trackedAd != ad)
        {
            return false;
        }
        Log.i(TAG, "Click on ad " + ad.getId());
        return true;
    }
}

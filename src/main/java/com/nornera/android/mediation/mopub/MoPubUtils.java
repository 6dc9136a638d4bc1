package com.nornera.android.mediation.mopub;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.core.AppContext;

import java.util.Map;

/** What the MoPub adapters share: the SDK's setup, the ad unit of a placement, the error codes. */
public final class MoPubUtils
{
    static final String KEY_AD_UNIT = "adunit_id";

    private MoPubUtils()
    {
    }

    public static void setupNorneRa(Activity activity, Map<String, String> serverExtras)
    {
        AppContext.initialize(activity);
    }

    public static String getAdUnit(Map<String, String> serverExtras)
    {
        return serverExtras.get(KEY_AD_UNIT);
    }

    public static AdRequest createAdRequest(Context context, String adUnit)
    {
        AdRequest adRequest = new AdRequest();
        adRequest.setAdUnitId(adUnit);
        return adRequest;
    }

    public static MoPubErrorCode convertAdErrorToMoPubError(AdError adError)
    {
        switch (adError)
        {
            case NO_FILL:
                return MoPubErrorCode.NETWORK_NO_FILL;
            case NETWORK_ERROR:
                return MoPubErrorCode.NO_CONNECTION;
            case INVALID_REQUEST:
                return MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
            case INTERNAL_ERROR:
                return MoPubErrorCode.VIDEO_PLAYBACK_ERROR;
            default:
                return MoPubErrorCode.UNSPECIFIED;
        }
    }
}

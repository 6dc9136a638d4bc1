package com.nornera.android.ads.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.core.AdsRequestApi;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.private_.AdParseException;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one full-screen ad of a kind from the ad server and shows it once, in a full-screen
 * window holding a {@link FullscreenAdView}. Closing the ad after it was shown completes it.
 */
public abstract class FullscreenAdManager<T>
{
    static final String AD_SERVER = "https://ads.nornera.example/v1/";

    private final Context context;
    private final String type;
    private final FullscreenAdConfig<T> config;
    private final AdsRequestApi adsRequestApi = AdsServices.getAdsRequestApi();
    private volatile BaseAd ad;
    private volatile boolean shown;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int requestTimeout = 10000;

    public FullscreenAdManager(Context context, String type, FullscreenAdConfig<T> config)
    {
        this.context = context;
        this.type = type;
        this.config = config;
    }

    public abstract void onAdOpened();

    public abstract void onAdReady();

    public abstract void onAdLeftApplication();

    public abstract void onAdClosed();

    public abstract void onAdCompleted();

    public abstract void onAdResponse(T adResponse);

    public abstract void onAdError(AdError adError);

    public BaseAd getAd()
    {
        return ad;
    }

    public boolean isLoaded()
    {
        return ad != null && !shown;
    }

    public int getScreenOrientation()
    {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation)
    {
        this.screenOrientation = screenOrientation;
    }

    public void setRequestTimeout(int milliseconds)
    {
        requestTimeout = milliseconds;
    }

    public void loadAd(String placementId)
    {
        loadAd(placementId, new AdRequest());
    }

    public void loadAd(String placementId, AdRequest adRequest)
    {
        if (placementId == null || placementId.isEmpty())
        {
            onAdError(AdError.INVALID_REQUEST);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("placement", placementId);
        params.put("timeout", requestTimeout);
        if (adRequest != null && adRequest.getAdUnitId() != null)
        {
            params.put("ad_unit", adRequest.getAdUnitId());
        }
        adsRequestApi.request(UrlBuilder.appendQueryParameters(AD_SERVER + type, params), new Callback<String>()
        {
            @Override
            public void onSuccess(String body)
            {
                try
                {
                    JSONObject json = new JSONObject(body);
                    BaseAd loaded = new BaseAd(json.getJSONObject("ad"), type);
                    onAdResponse(config.parseResponse(json));
                    ad = loaded;
                    shown = false;
                    onAdReady();
                }
                catch (JSONException | AdParseException e)
                {
                    onAdError(AdError.INVALID_RESOURCE);
                }
            }

            @Override
            public void onFailure(SdkException exception)
            {
                onAdError(AdError.NETWORK_ERROR);
            }
        });
    }

    public void show()
    {
        final BaseAd current = ad;
        if (!isLoaded())
        {
            onAdError(AdError.INTERNAL_ERROR);
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            final int hostOrientation = context instanceof Activity ? ((Activity) context).getRequestedOrientation() : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            if (context instanceof Activity && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            {
                ((Activity) context).setRequestedOrientation(screenOrientation);
            }
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final FullscreenAdView view = new FullscreenAdView(context);
            view.setAdListener(new InterstitialAdViewListener()
            {
                @Override
                public void onAdViewDisplayed(FullscreenAdView adView)
                {
                    onAdOpened();
                }

                @Override
                public void onAdViewLeftApplication(FullscreenAdView adView)
                {
                    onAdLeftApplication();
                }

                @Override
                public void onAdViewClosed()
                {
                    dialog.dismiss();
                    restoreOrientation(hostOrientation);
                    view.destroy();
                    onAdCompleted();
                    onAdClosed();
                }

                @Override
                public void onAdViewError(FullscreenAdView adView, AdError error)
                {
                    dialog.dismiss();
                    restoreOrientation(hostOrientation);
                    onAdError(error);
                }
            });
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
            view.loadAd(current);
        });
    }

    /** Gives the host activity back the orientation it asked for before the ad. */
    private void restoreOrientation(int hostOrientation)
    {
        if (context instanceof Activity)
        {
            ((Activity) context).setRequestedOrientation(hostOrientation);
        }
    }
}

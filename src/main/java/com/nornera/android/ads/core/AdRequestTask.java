package com.nornera.android.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.models.AdLoadRequest;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.core.private_.AdParseException;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.util.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad view request to the ad server ({@code <server>/<kind>?placement=<ad unit>}, with the
 * user's profile when one is saved); the parsed answer or the error comes back on the main thread.
 */
public abstract class AdRequestTask<T>
{
    static final String AD_SERVER = "https://ads.nornera.example/v1/";

    public interface ResponseParser<T>
    {
        T parse(String body, String contentType) throws AdParseException;
    }

    private final AdLoadRequest adLoadRequest;
    private final ResponseParser<T> parser;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public AdRequestTask(Context context, AdLoadRequest adLoadRequest, ResponseParser<T> parser)
    {
        this.adLoadRequest = adLoadRequest;
        this.parser = parser;
    }

    public abstract void onSuccess(T response);

    public abstract void onError(AdError error);

    void start()
    {
        AdRequest request = adLoadRequest.getAdRequest();
        final String kind = adLoadRequest.getType().getName();
        Map<String, Object> params = new HashMap<>();
        params.put("placement", request.getAdUnitId());
        if (request.getUserProfile() != null)
        {
            try
            {
                params.put("profile", request.getUserProfile().parseToJSON());
            }
            catch (AdParseException e)
            {
                // The ad is asked for without the profile.
            }
        }
        AdsServices.getAdsRequestApi().request(UrlBuilder.appendQueryParameters(AD_SERVER + kind, params), new Callback<String>()
        {
            @Override
            public void onSuccess(String body)
            {
                try
                {
                    T response = parser.parse(body, kind);
                    mainThread.post(() -> AdRequestTask.this.onSuccess(response));
                }
                catch (AdParseException e)
                {
                    mainThread.post(() -> onError(AdError.INVALID_RESOURCE));
                }
            }

            @Override
            public void onFailure(SdkException exception)
            {
                mainThread.post(() -> onError(AdError.NETWORK_ERROR));
            }
        });
    }
}

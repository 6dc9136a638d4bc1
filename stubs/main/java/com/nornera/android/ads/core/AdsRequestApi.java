/*
 * Stand-in for the nornera ad server and the SDK's requests to it (the ad service is not rebuilt).
 * An ad request (https://ads.nornera.example/v1/<kind>?placement=...) is answered, on the SDK's
 * background thread, with one plain placeholder ad for that placement (a blue "Ad" page whose link
 * is the click) and, for the rewarded kind, a reward of 1 coin; any other request (the reward
 * confirmation) is taken and answered with an empty body. Offline, every request fails.
 */
package com.nornera.android.ads.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.nornera.android.core.AppContext;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsRequestApi
{
    public void request(final String url, final Callback<String> callback)
    {
        TaskExecutor.getDefault().execute(() ->
        {
            if (callback == null)
            {
                return;
            }
            if (!online())
            {
                callback.onFailure(new SdkException("No connection", null));
                return;
            }
            Uri uri = Uri.parse(url);
            String placement = uri.getQueryParameter("placement");
            if (placement == null)
            {
                callback.onSuccess("");
                return;
            }
            try
            {
                JSONObject ad = new JSONObject()
                        .put("id", placement + "-1")
                        .put("markup", "<html><body style=\"margin:0;background:#1e5aa8;color:#ffffff;"
                                + "font:bold 48px sans-serif;text-align:center\"><a style=\"color:#ffffff\" "
                                + "href=\"https://ads.nornera.example/click/" + placement + "\">Ad</a></body></html>")
                        .put("click_url", "https://ads.nornera.example/click/" + placement);
                JSONObject response = new JSONObject().put("ad", ad);
                if ("rewarded".equals(uri.getLastPathSegment()))
                {
                    response.put("reward", new JSONObject().put("item", "coin").put("amount", 1)
                            .put("url", "https://ads.nornera.example/v1/reward/" + placement));
                }
                callback.onSuccess(response.toString());
            }
            catch (JSONException e)
            {
                callback.onFailure(new SdkException("Bad ad", e));
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static boolean online()
    {
        if (AppContext.get() == null)
        {
            return true;
        }
        ConnectivityManager manager = AppContext.get().getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

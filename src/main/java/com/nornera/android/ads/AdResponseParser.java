package com.nornera.android.ads;

import com.nornera.android.ads.core.AdRefreshInfo;
import com.nornera.android.ads.core.AdRequestTask;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.core.private_.AdParseException;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads an ad view's response: {@code ad} (optional) and {@code refresh_interval} in ms (optional). */
public class AdResponseParser implements AdRequestTask.ResponseParser<AdResponse>
{
    @Override
    public AdResponse parse(String body, String contentType) throws AdParseException
    {
        try
        {
            JSONObject json = new JSONObject(body);
            JSONObject ad = json.optJSONObject("ad");
            AdRefreshInfo refreshInfo = json.has("refresh_interval")
                    ? new AdRefreshInfo(json.getLong("refresh_interval")) : null;
            return new AdResponse(ad != null ? new BaseAd(ad, contentType) : null, refreshInfo);
        }
        catch (JSONException e)
        {
            throw new AdParseException("Bad ad response", e);
        }
    }
}

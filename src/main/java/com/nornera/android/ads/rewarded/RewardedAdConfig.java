package com.nornera.android.ads.rewarded;

import com.nornera.android.ads.fullscreen.FullscreenAdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the reward of a rewarded ad response. */
public class RewardedAdConfig implements FullscreenAdConfig<RewardedAdResponse>
{
    @Override
    public RewardedAdResponse parseResponse(JSONObject json) throws JSONException
    {
        return new RewardedAdResponse(new RewardInfo(json.getJSONObject("reward")));
    }
}

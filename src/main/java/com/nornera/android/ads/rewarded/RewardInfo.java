package com.nornera.android.ads.rewarded;

import org.json.JSONException;
import org.json.JSONObject;

/** The reward an ad response offers and the address that confirms it to the ad server. */
public class RewardInfo
{
    private final String item;
    private final int amount;
    private final String rewardUrl;

    RewardInfo(JSONObject json) throws JSONException
    {
        item = json.getString("item");
        amount = json.getInt("amount");
        rewardUrl = json.getString("url");
    }

    public String getItem()
    {
        return item;
    }

    public int getAmount()
    {
        return amount;
    }

    public String getRewardUrl()
    {
        return rewardUrl;
    }
}

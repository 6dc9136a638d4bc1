package com.nornera.android.ads.rewarded;

/** The rewarded part of an ad response. */
public class RewardedAdResponse
{
    private final RewardInfo rewardInfo;

    RewardedAdResponse(RewardInfo rewardInfo)
    {
        this.rewardInfo = rewardInfo;
    }

    public RewardInfo getRewardInfo()
    {
        return rewardInfo;
    }
}

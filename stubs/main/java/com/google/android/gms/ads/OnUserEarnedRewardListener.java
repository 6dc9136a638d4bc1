/* Stand-in for the newer Mobile Ads API's OnUserEarnedRewardListener (not in the served 19.0.1). */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}

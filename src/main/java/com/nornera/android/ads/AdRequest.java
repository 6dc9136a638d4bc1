package com.nornera.android.ads;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.profile.UserProfile;

/** What an ad is asked for: the ad unit it fills and the user's profile. */
@ApiAccess
public class AdRequest
{
    private String adUnitId;
    private UserProfile userProfile;

    public UserProfile getUserProfile()
    {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile)
    {
        this.userProfile = userProfile;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }
}

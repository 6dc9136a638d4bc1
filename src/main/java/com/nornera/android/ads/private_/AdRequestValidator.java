package com.nornera.android.ads.private_;

import com.nornera.android.ads.AdManager;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.core.util.Validator;

/** An ad view's request needs a kind of ad and an ad unit. */
public final class AdRequestValidator
{
    private AdRequestValidator()
    {
    }

    public static void validate(AdManager adManager) throws AdvertisementException
    {
        if (adManager.getType() == null)
        {
            throw new AdvertisementException("No ad type");
        }
        boolean requestHasUnit = adManager.mAdRequest != null && !Validator.isNullOrEmpty(adManager.mAdRequest.getAdUnitId());
        if (Validator.isNullOrEmpty(adManager.mAdUnitId) && !requestHasUnit)
        {
            throw new AdvertisementException("No ad unit id");
        }
    }
}

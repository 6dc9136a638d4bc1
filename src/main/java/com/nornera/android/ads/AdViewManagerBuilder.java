package com.nornera.android.ads;

import android.content.Context;

import com.nornera.android.ads.core.AdViewManager;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.core.annotations.ApiAccess;

/** Makes the view manager that renders an ad of a content type into the given container's context. */
@ApiAccess
public class AdViewManagerBuilder
{
    private final Context context;
    private BaseAd ad;

    public AdViewManagerBuilder(Context context)
    {
        this.context = context;
    }

    public AdViewManagerBuilder withAd(BaseAd ad)
    {
        this.ad = ad;
        return this;
    }

    public AdViewManager build()
    {
        return new AdViewManager(context, ad.getAdContentType());
    }
}

package com.nornera.android.location.private_;

import android.content.Context;

import com.nornera.android.core.AppContext;
import com.nornera.android.location.InLoco;

/** The location module: it works only once the user has given privacy consent. */
public enum LocationSdkModule
{
    INSTANCE;

    public boolean isEnabled()
    {
        Context context = AppContext.get();
        return context != null && InLoco.hasGivenPrivacyConsent(context);
    }
}

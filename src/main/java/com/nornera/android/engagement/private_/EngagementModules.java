package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.engagement.InLocoEngagementOptions;

/** The parts of the engagement SDK that a task sets up before it runs. */
public enum EngagementModules
{
    SETUP, MAIN, EVENTS;

    public void initialize(Context context, InLocoEngagementOptions options)
    {
        EngagementServices.init(context);
        if (this == SETUP)
        {
            // Until consent is given (when the options require it) the SDK stays restricted.
            EngagementServices.privacyManager().setRestricted(!options.hasGivenPrivacyConsent());
        }
    }
}

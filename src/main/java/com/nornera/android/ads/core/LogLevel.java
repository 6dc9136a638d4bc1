package com.nornera.android.ads.core;

import android.content.Context;

import com.nornera.android.core.AppContext;

/** The ads module's state: set up with the app's context, and valid unless that failed. */
public enum LogLevel
{
    INSTANCE;

    private volatile boolean valid = true;

    public void init(Context context)
    {
        valid = context != null;
        if (valid)
        {
            AppContext.initialize(context);
        }
    }

    public boolean isValid()
    {
        return valid;
    }
}

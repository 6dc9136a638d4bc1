package com.nornera.android.core;

import android.content.Context;

/** The application context, kept once a service of the SDK has started. */
public final class AppContext
{
    private static Context sContext;

    private AppContext()
    {
    }

    public static void initialize(Context context)
    {
        sContext = context.getApplicationContext();
    }

    public static Context get()
    {
        return sContext;
    }
}

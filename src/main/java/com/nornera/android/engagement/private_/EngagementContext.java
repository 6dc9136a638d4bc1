package com.nornera.android.engagement.private_;

import android.content.Context;

/** The application context the engagement internals work in. */
public final class EngagementContext
{
    private final Context mContext;

    public EngagementContext(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public Context get()
    {
        return mContext;
    }
}

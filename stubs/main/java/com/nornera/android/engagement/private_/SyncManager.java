package com.nornera.android.engagement.private_;

import android.content.Context;

/**
 * Stand-in for the engagement server's sync (the service is not rebuilt): it sends nothing and
 * answers at once, so the SDK's calls run offline.
 */
public final class SyncManager
{
    SyncManager(Context context)
    {
    }

    public void sync()
    {
    }

    public void registerReceivedMessage(BasePushMessage message, Object callback)
    {
    }

    public void registerPushEnabled(boolean enabled, Object callback)
    {
    }
}

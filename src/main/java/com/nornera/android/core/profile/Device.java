package com.nornera.android.core.profile;

import android.content.Context;
import android.provider.Settings;

/** Facts about the device the SDK runs on. */
public final class Device
{
    private Device()
    {
    }

    /** The id a developer lists to mark a device as a development device. */
    public static String getDevelopmentDeviceId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

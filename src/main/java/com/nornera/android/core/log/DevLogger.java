package com.nornera.android.core.log;

import android.util.Log;

/** Warnings for the developer who integrates the SDK. */
public final class DevLogger
{
    private static final String TAG = "NorneRa";

    private DevLogger()
    {
    }

    public static void i(String message)
    {
        Log.i(TAG, message);
    }

    public static void e(String message)
    {
        Log.e(TAG, message);
    }

    public static void w(String message)
    {
        Log.w(TAG, message);
    }

    public static void w(String message, Throwable error)
    {
        Log.w(TAG, message, error);
    }
}

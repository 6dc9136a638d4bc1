package com.nornera.android.core.log;

import android.util.Log;

/** Reports the SDK's own errors to the log, marked with the module they came from. */
public class Logger
{
    public void notifyError(String tag, Throwable error, Object module)
    {
        Log.e(tag, module + " error", error);
    }
}

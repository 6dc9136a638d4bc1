package com.nornera.android.core.util;

import android.content.Context;
import android.os.PowerManager;

import com.nornera.android.core.AppContext;

/** Whether the user can see the app at all: the screen is on. */
public class VisibilityChecker
{
    public boolean isVisible()
    {
        Context context = AppContext.get();
        return context != null && context.getSystemService(PowerManager.class).isInteractive();
    }
}

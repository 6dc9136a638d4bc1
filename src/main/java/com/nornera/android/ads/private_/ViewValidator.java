package com.nornera.android.ads.private_;

import android.view.View;
import android.view.ViewParent;

/** Checks of the views an app hands to the SDK. */
public final class ViewValidator
{
    private ViewValidator()
    {
    }

    /** Whether the view lies inside the container (a missing view passes only when optional). */
    public static boolean isSubview(View container, View view, boolean optional)
    {
        if (view == null)
        {
            return optional;
        }
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent())
        {
            if (parent == container)
            {
                return true;
            }
        }
        return false;
    }
}

package com.nornera.android.location;

import android.content.Context;

import com.nornera.android.core.AppContext;
import com.nornera.android.core.private_.JobExtras;
import com.nornera.android.location.private_.LocationDependencies;
import com.nornera.android.location.private_.LocationSdkModule;

/** Runs the action a receiver job was scheduled for, while the module is enabled. */
public class LocationReceiverHandler
{
    private static final LocationReceiverHandler INSTANCE = new LocationReceiverHandler();

    public static LocationReceiverHandler getInstance()
    {
        return INSTANCE;
    }

    public void handle(Context context, JobExtras extras)
    {
        AppContext.initialize(context);
        if (LocationSdkModule.INSTANCE.isEnabled() && extras.getAction() != null)
        {
            LocationDependencies.getActionDispatcher().dispatch(extras.getAction(), extras.getExtras());
        }
    }
}

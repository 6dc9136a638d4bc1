package com.nornera.android.engagement.private_;

/** Whether the location SDK is bundled with the app. */
public final class LocationIntegration
{
    private LocationIntegration()
    {
    }

    public static boolean isEnabled()
    {
        try
        {
            Class.forName("com.nornera.android.location.InLoco");
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }
}

package com.nornera.android.location;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the location SDK's facade (its internals are not in the tree and its server is not
 * rebuilt): it keeps the consent it is given and sends no events.
 */
public final class InLoco
{
    private InLoco()
    {
    }

    public static void givePrivacyConsent(Context context, boolean consent)
    {
        context.getSharedPreferences("com.nornera.android.location.InLoco", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY_CONSENT", consent).apply();
    }

    public static boolean hasGivenPrivacyConsent(Context context)
    {
        return context.getSharedPreferences("com.nornera.android.location.InLoco", Context.MODE_PRIVATE)
                .getBoolean("PRIVACY_CONSENT", false);
    }

    public static void trackEvent(Context context, String name, Map<String, String> data)
    {
    }
}

/*
 * Reads values from the secure, global and system settings tables through the context's
 * ContentResolver. Any failure becomes null, so an unreadable setting looks the same to callers as
 * an absent one.
 */
package com.alvotia.internal;

import android.content.Context;
import android.provider.Settings;

public final class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }

    public final String getSecureString(String name) {
        try {
            // Settings.Secure.getString already returns null for a missing key, so null covers
            // both a missing key and a failed read.
            return Settings.Secure.getString(this.context.getContentResolver(), name);
        } catch (Throwable unused) {
            return null;
        }
    }

    public final String getGlobalString(String name) {
        try {
            return Settings.Global.getString(this.context.getContentResolver(), name);
        } catch (Throwable unused) {
            return null;
        }
    }

    public final Integer getAccessibilityEnabled() {
        try {
            // Settings.Secure.getInt throws SettingNotFoundException when the key is missing, and
            // that surfaces here as null rather than a default of 0.
            return Integer.valueOf(Settings.Secure.getInt(this.context.getContentResolver(), "accessibility_enabled"));
        } catch (Throwable unused) {
            return null;
        }
    }

    public final String getSystemString(String name) {
        try {
            return Settings.System.getString(this.context.getContentResolver(), name);
        } catch (Throwable unused) {
            return null;
        }
    }
}

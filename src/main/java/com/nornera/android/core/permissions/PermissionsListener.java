package com.nornera.android.core.permissions;

import java.util.Map;

/** Told which of the requested permissions the app holds. */
public interface PermissionsListener
{
    void onPermissionRequestCompleted(Map<String, Boolean> authorized);
}

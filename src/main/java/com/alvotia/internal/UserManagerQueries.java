/*
 * Wraps UserManager queries about the current user and the device, each returning a boxed value or
 * null. Every method checks the API level it passes to DeviceInfo.isSdkInRange, then makes one
 * call inside a catch of any throwable. Null therefore means the level check failed or the call
 * threw, so callers see true, false or unknown. The two static methods need no instance; the
 * others use the UserManager obtained in the constructor.
 */
package com.alvotia.internal;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public final class UserManagerQueries {

    public final UserManager userManager;

    public UserManagerQueries(Context context) {
        // If this lookup gives null, each instance query throws NullPointerException inside its
        // try and returns null.
        this.userManager = (UserManager) context.getSystemService("user");
    }

    public final Boolean isSystemUser() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 23, 0, 2)) {
            try {
                return userManager.isSystemUser();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    /**
     * Counts the handles from getUserProfiles, for example 2 for a personal profile plus a work
     * profile; a null list also yields null.
     */
    public final Integer getProfileCount() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 21, 0, 2)) {
            try {
                List<UserHandle> userProfiles = userManager.getUserProfiles();
                if (userProfiles != null) {
                    return userProfiles.size();
                }
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isUserUnlocked() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                return userManager.isUserUnlocked();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    /**
     * Static, so it can be called without a Context or an instance of this class.
     */
    public static Boolean supportsMultipleUsers() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                return UserManager.supportsMultipleUsers();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isDemoUser() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 25, 0, 2)) {
            try {
                return userManager.isDemoUser();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isAdminUser() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 34, 0, 2)) {
            try {
                return userManager.isAdminUser();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isUserForeground() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            try {
                return userManager.isUserForeground();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isQuietModeEnabled() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                // Checks quiet mode for this process's own user handle only.
                UserHandle userHandle = android.os.Process.myUserHandle();
                return userManager.isQuietModeEnabled(userHandle);
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isManagedProfile() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            try {
                return userManager.isManagedProfile();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    /**
     * Static like supportsMultipleUsers, and null on the same two conditions as every other query
     * here.
     */
    public static Boolean isHeadlessSystemUserMode() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            try {
                return UserManager.isHeadlessSystemUserMode();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }

    public final Boolean isProfile() {
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 33, 0, 2)) {
            try {
                return userManager.isProfile();
            } catch (Throwable e) {
                // ignored, reported as unknown
            }
        }
        return null;
    }
}

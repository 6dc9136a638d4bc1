package com.nornera.android.engagement.private_;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.nornera.android.core.SdkInfo;
import com.nornera.android.core.permissions.PermissionsListener;
import com.nornera.android.core.private_.PrefsManager;
import com.nornera.android.engagement.request.PushProvider;

import java.util.HashMap;
import java.util.Map;

/** The engagement SDK's services, made once for the application context. */
public final class EngagementServices
{
    private static final String TAG = "NorneRa.Engagement";

    private static Context sContext;
    private static UserDataStore sUserDataStore;
    private static SyncManager sSyncManager;
    private static NotificationPresenter sNotificationPresenter;

    private EngagementServices()
    {
    }

    static synchronized void init(Context context)
    {
        if (sContext == null)
        {
            sContext = context.getApplicationContext();
            sUserDataStore = new UserDataStore(sContext);
            sSyncManager = new SyncManager(sContext);
            sNotificationPresenter = new NotificationPresenter(sContext);
        }
    }

    public static UserDataStore userDataStore()
    {
        return sUserDataStore;
    }

    public static SyncManager syncManager()
    {
        return sSyncManager;
    }

    public static NotificationPresenter notificationPresenter()
    {
        return sNotificationPresenter;
    }

    public static DevelopmentLogger developmentLogger()
    {
        return new DevelopmentLogger();
    }

    public static LocationSdk locationSdk()
    {
        return new LocationSdk();
    }

    public static PrivacyManager privacyManager()
    {
        return new PrivacyManager();
    }

    public static ErrorHandler errorHandler()
    {
        return new ErrorHandler();
    }

    public static PermissionRequester permissionRequester()
    {
        return new PermissionRequester();
    }

    /** Tells the developer, on development devices, what each call did. */
    public static final class DevelopmentLogger
    {
        public void logMessageDecodedFromData()
        {
            Log.i(TAG, "Push message decoded from its data");
        }

        public void logMessageDecodedFromString()
        {
            Log.i(TAG, "Push message decoded from its payload");
        }

        public void logNotificationPresented()
        {
            Log.i(TAG, "Notification presented");
        }

        public void logUserSet()
        {
            Log.i(TAG, "User set");
        }

        public void logPushProviderSet(PushProvider pushProvider)
        {
            Log.i(TAG, "Push provider set: " + pushProvider);
        }

        public void logUserAddressSet()
        {
            Log.i(TAG, "User address set");
        }
    }

    /** The location SDK, when the app bundles it. */
    public static final class LocationSdk
    {
        public boolean isAvailable()
        {
            return LocationIntegration.isEnabled();
        }
    }

    /** Keeps whether the SDK is restricted for want of the user's consent. */
    public static final class PrivacyManager
    {
        static final String PREFS_NAME = "com.nornera.android.engagement.PrivacyManager";
        static final String PREFS_RESTRICTED = PREFS_NAME + "#RESTRICTED";

        public void setRestricted(boolean restricted)
        {
            PrefsManager.getInstance(sContext).getEntry(PREFS_NAME).putBoolean(PREFS_RESTRICTED, restricted).apply();
        }
    }

    /** Logs the SDK's errors, so that none reaches the app. */
    public static final class ErrorHandler
    {
        public void handle(String tag, Throwable error, SdkInfo.Product product)
        {
            Log.e(tag, product + " error", error);
        }
    }

    /** Tells the listener which permissions the app holds (a background task cannot ask). */
    public static final class PermissionRequester
    {
        public void request(Context context, String[] permissions, boolean requestIfPermanentDenial,
                            PermissionsListener listener)
        {
            Map<String, Boolean> authorized = new HashMap<>();
            for (String permission : permissions)
            {
                authorized.put(permission,
                        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
            if (listener != null)
            {
                listener.onPermissionRequestCompleted(authorized);
            }
        }
    }
}

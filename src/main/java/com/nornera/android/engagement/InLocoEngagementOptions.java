package com.nornera.android.engagement;

import android.annotation.SuppressLint;
import android.content.Context;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.PrefsManager;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.Validator;

/**
 * Holds no option values in fields. Every getter and setter goes through the single preferences
 * entry named PREFS_NAME, so all instances see the same stored state. That includes instances
 * created with clear set to false.
 */
@SuppressLint("CommitPrefEdits")
@ApiAccess
public final class InLocoEngagementOptions
{
    /*
     * -------------------------------------------------
     * Preferences Constants
     * -------------------------------------------------
     */

    public static final String PREFS_NAME = "com.nornera.android.engagement.InLocoEngagementOptions";

    public static final String PREFS_LOCATION_KEY = PREFS_NAME + "#LOCATION_KEY";
    /**
     * This key does not use the PREFS_NAME prefix. getApplicationId reads it only as a fallback,
     * so changing the string stops it from finding values already stored under it.
     */
    public static final String PREFS_ADS_KEY = "com.nornera.android.engagement.NorneRaEngagementOptions#ADS_KEY";
    public static final String PREFS_CACHE_SIZE = PREFS_NAME + "#CACHE_SIZE";
    public static final String PREFS_REQUIRES_USER_PRIVACY_CONSENT = PREFS_NAME + "#REQUIRES_USER_PRIVACY_CONSENT";
    public static final String PREFS_USER_PRIVACY_CONSENT_GIVEN = PREFS_NAME + "#USER_PRIVACY_CONSENT_GIVEN";
    public static final String PREFS_DEVELOPMENT_ENABLED = PREFS_NAME + "#DEVELOPMENT";
    public static final String PREFS_LOGS_ENABLED = PREFS_NAME + "#LOGS_ENABLED";
    public static final String PREFS_BACKGROUND_WAKEUP_ENABLED = PREFS_NAME + "#BACKGROUND_WAKEUP_ENABLED";
    public static final String PREFS_LOCATION_TRACKING_ENABLED = PREFS_NAME + "#LOCATION_TRACKING_ENABLED";
    public static final String PREFS_FOREGROUND_SERVICE_ENABLED = PREFS_NAME + "#FOREGROUND_SERVICE_ENABLED";
    public static final String PREFS_SCREEN_TRACKING_ENABLED = PREFS_NAME + "#SCREEN_TRACKING_ENABLED";

    /*
     * -------------------------------------------------
     * Cache
     * -------------------------------------------------
     */

    @SuppressLint("StaticFieldLeak")
    public static InLocoEngagementOptions sInstance = null;
    /**
     * This is 10 × 1024 × 1024 = 10,485,760. The L suffix makes the multiplication run in long.
     */
    public static final long CACHE_SIZE_DEFAULT = 10L * 1024 * 1024;

    /*
     * -------------------------------------------------
     * General
     * -------------------------------------------------
     */

    public final Context mContext;

    /**
     * With clear set to true, every option stored in the shared entry is wiped, not just this
     * instance's values.
     */
    public InLocoEngagementOptions(Context context, boolean clear)
    {
        // Only the application context is kept, because the instance can be held in the static
        // sInstance.
        mContext = context.getApplicationContext();

        if (clear)
        {
            clear();
        }
    }

    private void clear()
    {
        getPrefsEntry(mContext).clear();
    }

    /**
     * Builds the instance lazily without clearing stored options. Synchronized with newInstance so
     * that only one of them assigns sInstance at a time.
     */
    public static synchronized InLocoEngagementOptions getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new InLocoEngagementOptions(context, false);
        }
        return sInstance;
    }

    public static PrefsManager.PrefsEntry getPrefsEntry(Context context)
    {
        return PrefsManager.getInstance(context).getEntry(PREFS_NAME);
    }

    /**
     * Replaces the shared instance and erases every stored option. Any instance obtained earlier
     * keeps working, but it now reads the cleared values.
     */
    public static synchronized InLocoEngagementOptions newInstance(Context context)
    {
        sInstance = new InLocoEngagementOptions(context, true);
        return sInstance;
    }

    /**
     * After this, the next getInstance call builds a new instance over the now-empty entry.
     */
    public static void reset(Context context)
    {
        getPrefsEntry(context).clear();
        sInstance = null;
    }

    /*
     * -------------------------------------------------
     * Location Key
     * -------------------------------------------------
     */

    /**
     * Returns the saved Application Id, falling back to the Ads Key when no Location Key is saved.
     *
     * @return The Application Id (Location Key)
     */
    public String getApplicationId()
    {
        // A stored Location Key always wins over the Ads Key. The method returns null when neither
        // key is stored.
        String applicationKey = getPrefsEntry(mContext).getString(PREFS_LOCATION_KEY, null);
        if (applicationKey == null)
        {
            applicationKey = getPrefsEntry(mContext).getString(PREFS_ADS_KEY, null);
        }
        return applicationKey;
    }

    /**
     * Defines the Application Id.
     *
     * @param applicationId Application Id (or Location Key)
     */
    public void setApplicationId(String applicationId)
    {
        getPrefsEntry(mContext).putString(PREFS_LOCATION_KEY, applicationId).apply();
    }

    /*
     * -------------------------------------------------
     * Cache
     * -------------------------------------------------
     */

    /**
     * Gets the Cache Size. If no value is defined, it returns the default value.
     *
     * @return The Cache Size
     */
    public long getCacheSize()
    {
        return getPrefsEntry(mContext).getLong(PREFS_CACHE_SIZE, CACHE_SIZE_DEFAULT);
    }

    /**
     * Sets the Cache Size.
     */
    public void setCacheSize(long cacheSize)
    {
        getPrefsEntry(mContext).putLong(PREFS_CACHE_SIZE, cacheSize).apply();
    }

    /*
     * -------------------------------------------------
     * Privacy Compliance
     * -------------------------------------------------
     */

    /**
     * Stores whether the end-user has given consent to have his data tracked.
     *
     * @see #setRequiresUserPrivacyConsent(boolean)
     */
    public void givePrivacyConsent(boolean privacyConsentGiven)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_USER_PRIVACY_CONSENT_GIVEN, privacyConsentGiven).apply();
    }

    /**
     * Tells if the end-user has given his permission to have his data tracked. This method also
     * returns {@code true} when {@link #setRequiresUserPrivacyConsent(boolean)} is set to
     * {@code false}, which is the default.
     * <p>
     * To set the consent to be given use {@link #givePrivacyConsent(boolean)}
     * </p>
     *
     * @return {@code true} if the user has given consent or no consent is required.
     * @see #setRequiresUserPrivacyConsent(boolean)
     */
    public boolean hasGivenPrivacyConsent()
    {
        // Both stored flags default to false. So with nothing configured, this returns true,
        // because consent is not required.
        return getPrefsEntry(mContext).getBoolean(PREFS_USER_PRIVACY_CONSENT_GIVEN, false)
                || !isUserPrivacyConsentRequired();
    }

    /**
     * Defines if the sdk requires the end-user's consent before tracking his data.
     * <p>
     * To check if the SDK needs to wait for permission to track user's data use
     * {@code #isWaitingUserPrivacyConsent()}.
     * </p>
     * <p>
     * To give permission to have the end user's data tracked use {@link #givePrivacyConsent(boolean)}.
     * </p>
     *
     * @param requiresPermission {@code false} to have the data tracked without asking for user
     *                           {@code true} to have the end-user's consent before having his
     *                           data tracked.
     * @see #isWaitingUserPrivacyConsent()
     * @see #hasGivenPrivacyConsent()
     * @see #givePrivacyConsent(boolean)
     */
    public void setRequiresUserPrivacyConsent(boolean requiresPermission)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_REQUIRES_USER_PRIVACY_CONSENT, requiresPermission)
                .apply();
    }

    /**
     * Indicates if the end-user's consent is required to have his data tracked.
     */
    public boolean isUserPrivacyConsentRequired()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_REQUIRES_USER_PRIVACY_CONSENT, false);
    }

    /**
     * Returns {@code true} while consent is required and {@link #givePrivacyConsent(boolean)}
     * has not been called yet.
     *
     * <b>Note: This method will return {@code false} when the
     * {@link #setRequiresUserPrivacyConsent(boolean)} is set to {@code false}.</b>
     */
    public boolean isWaitingUserPrivacyConsent()
    {
        // This checks whether the key exists, not its value. Calling givePrivacyConsent(false)
        // also ends the waiting state, even though hasGivenPrivacyConsent then stays false while
        // consent is required.
        return !getPrefsEntry(mContext).contains(PREFS_USER_PRIVACY_CONSENT_GIVEN)
                && isUserPrivacyConsentRequired();
    }

    /*
     * -------------------------------------------------
     * Environment
     * -------------------------------------------------
     */

    /**
     * Gets whether development environment is enabled or not.
     *
     * @return {@code true} if development environment is enabled
     */
    public boolean isDevelopmentEnvironment()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_DEVELOPMENT_ENABLED, false);
    }

    /**
     * Sets whether development environment is enabled or not.
     * <p>
     * The development environment is enabled only if this device's id, as returned by
     * {@link com.nornera.android.core.profile.Device#getDevelopmentDeviceId(Context)},
     * is in the list of development devices passed to it; otherwise it is disabled.
     * </p>
     *
     * @param devices the development devices ids.
     */
    public void setDevelopmentDevices(String... devices)
    {
        // Each call overwrites the previous result. A null or empty device id, a null array or no
        // matching entry stores false, so calling this with no arguments disables the development
        // environment.
        String uniqueId = Device.getDevelopmentDeviceId(mContext);
        boolean result = false;
        if (!Validator.isNullOrEmpty(uniqueId) && devices != null)
        {
            for (String id : devices)
            {
                // Calling equals on uniqueId means null entries in the devices array never match
                // and never throw.
                if (uniqueId.equals(id))
                {
                    result = true;
                    break;
                }
            }
        }
        getPrefsEntry(mContext).putBoolean(PREFS_DEVELOPMENT_ENABLED, result).apply();
    }

    /**
     * Checks if Logs are enabled.
     * By default, logs are enabled.
     *
     * @return {@code true} is logs are enabled
     */
    public boolean isLogEnabled()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_LOGS_ENABLED, true);
    }

    /**
     * Enable or disable logs.
     */
    public void setLogEnabled(boolean enabled)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_LOGS_ENABLED, enabled).apply();
    }

    /*
     * -------------------------------------------------
     * Background Wake-up
     * -------------------------------------------------
     */

    /**
     * Indicates if SDK can wake-up the application when running on background.
     * This is {@code true} by default.
     *
     * @return {@code true} if it is allowed
     */
    public boolean isBackgroundWakeupEnabled()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_BACKGROUND_WAKEUP_ENABLED, true);
    }

    /**
     * Defines if SDK has permission to wake-up the application when running on background.
     *
     * @param enabled {@code false} to avoid allowing SDK to wake-up application.
     */
    public void setBackgroundWakeupEnabled(boolean enabled)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_BACKGROUND_WAKEUP_ENABLED, enabled).apply();
    }

    /*
     * -------------------------------------------------
     * Foreground Service
     * -------------------------------------------------
     */

    /**
     * Indicates whether SDK can start foreground services. This is {@code true} by default.
     */
    public boolean isForegroundServiceEnabled()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_FOREGROUND_SERVICE_ENABLED, true);
    }

    /**
     * Permits or prevents SDK from starting foreground services.
     */
    public void setForegroundServiceEnabled(boolean enabled)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_FOREGROUND_SERVICE_ENABLED, enabled).apply();
    }

    /*
     * -------------------------------------------------
     * Location Tracking
     * -------------------------------------------------
     */

    /**
     * Indicates if location tracking is enabled.
     * <p>
     * By default this is {@code true}, but it returns {@code false} while
     * {@link #hasGivenPrivacyConsent()} is {@code false}.
     * </p>
     */
    public boolean isLocationTrackingEnabled()
    {
        // The stored flag defaults to true, but it is ANDed with consent. Setting it to true
        // cannot enable tracking while consent is required and has not been given.
        return getPrefsEntry(mContext).getBoolean(PREFS_LOCATION_TRACKING_ENABLED, true) && hasGivenPrivacyConsent();
    }

    /**
     * Enables or disables location tracking.
     * <p>
     * Note: If {@link #hasGivenPrivacyConsent()} is {@code false},
     * {@link #isLocationTrackingEnabled()} will return {@code false} independently of this flag.
     * </p>
     * @see #givePrivacyConsent(boolean)
     */
    public void setLocationTrackingEnabled(boolean enabled)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_LOCATION_TRACKING_ENABLED, enabled).apply();
    }

    /*
    * -------------------------------------------------
    * Activity Tracking
    * -------------------------------------------------
    */

    /**
     * Indicates whether SDK can autocollect screens visited by the user.
     * This is {@code false} by default.
     */
    public boolean isScreenTrackingEnabled()
    {
        return getPrefsEntry(mContext).getBoolean(PREFS_SCREEN_TRACKING_ENABLED, false);
    }

    /**
     * Permits or prevents SDK from autocollecting screens visited by the user.
     */
    public void setScreenTrackingEnabled(boolean enabled)
    {
        getPrefsEntry(mContext).putBoolean(PREFS_SCREEN_TRACKING_ENABLED, enabled).apply();
    }
}

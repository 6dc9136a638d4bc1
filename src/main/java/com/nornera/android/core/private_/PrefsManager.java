package com.nornera.android.core.private_;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preference files, one {@link PrefsEntry} per name. */
public final class PrefsManager
{
    private static PrefsManager sInstance;

    private final Context mContext;

    private PrefsManager(Context context)
    {
        mContext = context.getApplicationContext();
    }

    public static synchronized PrefsManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new PrefsManager(context);
        }
        return sInstance;
    }

    public PrefsEntry getEntry(String name)
    {
        return new PrefsEntry(mContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** One preference file: reads, and writes that the caller applies. */
    public static final class PrefsEntry
    {
        private final SharedPreferences mPrefs;

        PrefsEntry(SharedPreferences prefs)
        {
            mPrefs = prefs;
        }

        public boolean contains(String key)
        {
            return mPrefs.contains(key);
        }

        public String getString(String key, String defValue)
        {
            return mPrefs.getString(key, defValue);
        }

        public long getLong(String key, long defValue)
        {
            return mPrefs.getLong(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue)
        {
            return mPrefs.getBoolean(key, defValue);
        }

        public SharedPreferences.Editor putString(String key, String value)
        {
            return mPrefs.edit().putString(key, value);
        }

        public SharedPreferences.Editor putLong(String key, long value)
        {
            return mPrefs.edit().putLong(key, value);
        }

        public SharedPreferences.Editor putBoolean(String key, boolean value)
        {
            return mPrefs.edit().putBoolean(key, value);
        }

        public SharedPreferences.Editor remove(String key)
        {
            return mPrefs.edit().remove(key);
        }

        public void clear()
        {
            mPrefs.edit().clear().apply();
        }
    }
}

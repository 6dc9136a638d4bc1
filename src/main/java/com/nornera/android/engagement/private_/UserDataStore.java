package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.core.private_.PrefsManager;
import com.nornera.android.engagement.request.PushProvider;
import com.nornera.android.engagement.user.EngageUser;

import org.json.JSONException;

/** Stores the engagement user, push provider, address and push opt-in in preferences. */
public final class UserDataStore
{
    static final String PREFS_NAME = "com.nornera.android.engagement.UserDataStore";
    static final String USER_ID = PREFS_NAME + "#USER_ID";
    static final String PROVIDER_NAME = PREFS_NAME + "#PUSH_PROVIDER_NAME";
    static final String PROVIDER_TOKEN = PREFS_NAME + "#PUSH_PROVIDER_TOKEN";
    static final String ADDRESS = PREFS_NAME + "#USER_ADDRESS";
    static final String PUSH_ENABLED = PREFS_NAME + "#PUSH_ENABLED";

    private final PrefsManager.PrefsEntry mPrefs;

    UserDataStore(Context context)
    {
        mPrefs = PrefsManager.getInstance(context).getEntry(PREFS_NAME);
    }

    public EngageUser getUser()
    {
        String id = mPrefs.getString(USER_ID, null);
        return id != null ? new EngageUser(id) : null;
    }

    public void setUser(EngageUser user)
    {
        mPrefs.putString(USER_ID, user.getUserId()).commit();
    }

    public void clearUser()
    {
        mPrefs.remove(USER_ID).commit();
    }

    public PushProvider getPushProvider()
    {
        String name = mPrefs.getString(PROVIDER_NAME, null);
        return name != null
                ? new PushProvider.Builder().setName(name).setToken(mPrefs.getString(PROVIDER_TOKEN, null)).build()
                : null;
    }

    public void setPushProvider(PushProvider provider)
    {
        mPrefs.putString(PROVIDER_NAME, provider.getName()).commit();
        mPrefs.putString(PROVIDER_TOKEN, provider.getToken()).commit();
    }

    public void clearPushProvider()
    {
        mPrefs.remove(PROVIDER_NAME).commit();
        mPrefs.remove(PROVIDER_TOKEN).commit();
    }

    public UserAddress getUserAddress() throws JSONException
    {
        String json = mPrefs.getString(ADDRESS, null);
        return json != null ? UserAddress.fromJson(json) : null;
    }

    public void setUserAddress(UserAddress address) throws JSONException
    {
        mPrefs.putString(ADDRESS, address.toJson()).commit();
    }

    public void clearUserAddress()
    {
        mPrefs.remove(ADDRESS).commit();
    }

    public boolean isPushNotificationsEnabled()
    {
        return mPrefs.getBoolean(PUSH_ENABLED, true);
    }

    public void setPushNotificationsEnabled(boolean enabled)
    {
        mPrefs.putBoolean(PUSH_ENABLED, enabled).commit();
    }
}

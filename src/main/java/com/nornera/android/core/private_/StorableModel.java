package com.nornera.android.core.private_;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A model kept in the SDK's preferences under its unique name, as its JSON form with the version
 * it was written in. A stored version other than the model's own goes to onUpgrade/onDowngrade
 * before it is read. (The cryptography flag is kept; the preferences are the app's private
 * storage.)
 */
public abstract class StorableModel implements Serializable
{
    static final String PREFS_NAME = "com.nornera.android.core.StorableModel";

    private final int mVersion;
    private final boolean mCryptographyEnabled;

    protected StorableModel(int version, boolean cryptographyEnabled)
    {
        mVersion = version;
        mCryptographyEnabled = cryptographyEnabled;
    }

    public abstract String getUniqueName();

    public abstract JSONObject parseToJSON() throws AdParseException;

    public abstract void parseFromJSON(JSONObject json) throws AdParseException;

    public abstract void onUpgrade(int oldVersion, String content);

    public abstract void onDowngrade(int oldVersion, String content);

    private PrefsManager.PrefsEntry prefs(Context context)
    {
        return PrefsManager.getInstance(context).getEntry(PREFS_NAME);
    }

    public boolean save(Context context)
    {
        try
        {
            JSONObject stored = new JSONObject().put("version", mVersion).put("content", parseToJSON());
            return prefs(context).putString(getUniqueName(), stored.toString()).commit();
        }
        catch (AdParseException | JSONException e)
        {
            return false;
        }
    }

    public boolean restore(Context context)
    {
        String stored = prefs(context).getString(getUniqueName(), null);
        if (stored == null)
        {
            return false;
        }
        try
        {
            JSONObject json = new JSONObject(stored);
            int version = json.getInt("version");
            String content = json.getJSONObject("content").toString();
            if (version < mVersion)
            {
                onUpgrade(version, content);
            }
            else if (version > mVersion)
            {
                onDowngrade(version, content);
            }
            parseFromJSON(new JSONObject(content));
            return true;
        }
        catch (AdParseException | JSONException e)
        {
            return false;
        }
    }

    public boolean clear(Context context)
    {
        return prefs(context).remove(getUniqueName()).commit();
    }
}

package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConfig
{
    public final AtomicReference<JSONObject> json;

    public JsonConfig(final JSONObject json) {
        final JSONObject object = (json != null) ? json : new JSONObject();
        this.json = new AtomicReference<JSONObject>(object);
    }

    public final boolean getBoolean(final String key, final boolean defaultValue) {
        return json.get().optBoolean(key, defaultValue);
    }

    public final long getLong(final String key, final long defaultValue) {
        return json.get().optLong(key, defaultValue);
    }

    public final List<String> getStringList(final String key, final List<String> defaultValue) {
        final JSONArray array = json.get().optJSONArray(key);
        if (array == null) {
            return defaultValue;
        }
        List<String> result = new ArrayList();
        try {
            final int length = array.length();
            for (int i = 0; i < length; i = i + 1) {
                result.add(array.getString(i));
            }
            return result;
        } catch (final JSONException ignored) {
        }
        return defaultValue;
    }

    public final List getLongList(final String key, final ArrayList defaultValue) {
        final JSONArray array = json.get().optJSONArray(key);
        if (array == null) {
            return defaultValue;
        }
        ArrayList result = new ArrayList();
        try {
            final int length = array.length();
            for (int i = 0; i < length; i = i + 1) {
                result.add(Long.valueOf(array.getLong(i)));
            }
            return result;
        } catch (final JSONException ignored) {
        }
        return defaultValue;
    }
}

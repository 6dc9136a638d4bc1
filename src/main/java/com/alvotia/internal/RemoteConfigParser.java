package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigParser extends Lambda implements Function1 {
    public static final RemoteConfigParser INSTANCE = new RemoteConfigParser();

    public RemoteConfigParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            return this.invoke((JSONObject) input);
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    public final ConfigBundle invoke(JSONObject jSONObject) throws JSONException {
        List<String> whitelist = null;
        String key = JsonListMapper.keyA;
        boolean isNull = jSONObject.isNull(key);
        List<String> id = null;
        if (!isNull) {
            id = new ArrayList<>();
            JSONArray array = jSONObject.getJSONArray(key);
            int i = 0;
            for (int count = array.length(); i < count; i = JsonStringCollector.appendJsonString(array, i, id, i, 1)) {
            }
        }
        key = JsonListMapper.keyB;
        List<String> blacklist = null;
        if (!jSONObject.isNull(key)) {
            blacklist = new ArrayList<>();
            JSONArray array = jSONObject.getJSONArray(key);
            int i = 0;
            for (int count = array.length(); i < count; i = JsonStringCollector.appendJsonString(array, i, blacklist, i, 1)) {
            }
        }
        key = JsonListMapper.keyC;
        if (!jSONObject.isNull(key)) {
            whitelist = new ArrayList<>();
            JSONArray array = jSONObject.getJSONArray(key);
            int i = 0;
            for (int count = array.length(); i < count; i = JsonStringCollector.appendJsonString(array, i, whitelist, i, 1)) {
            }
        }
        key = JsonListMapper.keyD;
        String name = null;
        if (!jSONObject.isNull(key)) {
            name = jSONObject.getString(key);
        }
        key = JsonListMapper.keyE;
        String version = null;
        if (!jSONObject.isNull(key)) {
            version = jSONObject.getString(key);
        }
        key = JsonListMapper.keyF;
        Map<String, String> siteKey = null;
        if (!jSONObject.isNull(key)) {
            siteKey = new LinkedHashMap<>();
            JSONObject json = jSONObject.getJSONObject(key);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                key = iterator.next();
                siteKey.put(key, json.getString(key));
            }
        }
        return new ConfigBundle(id, blacklist, whitelist, name, version, siteKey);
    }

    // Propagates a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

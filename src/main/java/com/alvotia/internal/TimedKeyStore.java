package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.json.JSONObject;

/**
 * Where JobManager keeps its scheduled keys: the preference key of the stored list and the JSON
 * codec of one TimedKey. The key names are hidden strings (see StringRegistry).
 */
public final class TimedKeyStore {
    public static final String storageKey = (String) StringRegistry.HIDDEN.invoke();
    static final Lazy<String> KEY = LazyKt.lazy(StringRegistry.HIDDEN);
    static final Lazy<String> INTERVAL = LazyKt.lazy(StringRegistry.HIDDEN);
    static final Lazy<String> LAST_RUN = LazyKt.lazy(StringRegistry.HIDDEN);

    public final JsonConverter3<TimedKey> jsonAdapter = new JsonConverter3<>(
            (TimedKey entry) -> {
                try {
                    JSONObject json = new JSONObject().put(KEY.getValue(), entry.key).put(INTERVAL.getValue(), entry.timestamp);
                    return entry.expiry != null ? json.put(LAST_RUN.getValue(), entry.expiry.longValue()) : json;
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            },
            (JSONObject json) -> {
                try {
                    return new TimedKey(json.getString(KEY.getValue()), json.getLong(INTERVAL.getValue()),
                            json.isNull(LAST_RUN.getValue()) ? null : json.getLong(LAST_RUN.getValue()));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            },
            (String) StringRegistry.HIDDEN.invoke());
    public final JsonConverter3<TimedKey> codec = jsonAdapter;
}

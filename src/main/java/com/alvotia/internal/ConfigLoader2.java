package com.alvotia.internal;

import android.content.Context;

import org.json.JSONException;

public interface ConfigLoader2 {
    void load(Context context) throws JSONException;

    void reset();

    boolean isLoaded();
}

package com.nornera.android.ads.fullscreen;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads what a kind of full-screen ad adds to the ad server's response. */
public interface FullscreenAdConfig<T>
{
    T parseResponse(JSONObject json) throws JSONException;
}

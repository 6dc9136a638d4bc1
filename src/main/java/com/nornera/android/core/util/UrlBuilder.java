package com.nornera.android.core.util;

import android.net.Uri;

import java.util.Map;

/** Builds request addresses. */
public final class UrlBuilder
{
    private UrlBuilder()
    {
    }

    public static String appendQueryParameters(String url, Map<String, Object> params)
    {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet())
        {
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build().toString();
    }
}

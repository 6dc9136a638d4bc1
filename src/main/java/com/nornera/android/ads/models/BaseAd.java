package com.nornera.android.ads.models;

import com.nornera.android.core.private_.AdParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** An ad as the ad server sends it: its id, its creative (markup) and where a click leads. */
public class BaseAd implements Serializable
{
    public String id;
    public String markup;
    public String clickUrl;
    private final String contentType;

    public BaseAd(JSONObject jsonObject, String contentType) throws AdParseException
    {
        this.contentType = contentType;
        parseFromJSON(jsonObject);
    }

    public void parseFromJSON(JSONObject jsonObject) throws AdParseException
    {
        try
        {
            id = jsonObject.getString("id");
        }
        catch (JSONException e)
        {
            throw new AdParseException("Ad without an id", e);
        }
        markup = jsonObject.optString("markup", null);
        clickUrl = jsonObject.optString("click_url", null);
    }

    public JSONObject parseToJSON()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("id", id).putOpt("markup", markup).putOpt("click_url", clickUrl);
        }
        catch (JSONException e)
        {
            // Only a non-finite number fails here, and the ad holds none.
        }
        return jsonObject;
    }

    public String getId()
    {
        return id;
    }

    public String getMarkup()
    {
        return markup;
    }

    public String getClickUrl()
    {
        return clickUrl;
    }

    public String getAdContentType()
    {
        return contentType;
    }

    public boolean isVideo()
    {
        return false;
    }
}

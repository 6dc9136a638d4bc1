package com.nornera.android.engagement.private_;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Decodes a push payload: a JSON object with {@code id}, {@code title}, {@code message},
 * {@code icon_url}, {@code actions} (addresses, main first) and {@code trackers}. A data message
 * carries it under the key {@code payload}.
 */
public final class PushMessageDecoder
{
    static final String KEY_PAYLOAD = "payload";

    private final EngagementContext mContext;

    public PushMessageDecoder(EngagementContext context)
    {
        mContext = context;
    }

    public BasePushMessage decodeData(Map<String, String> data) throws JSONException
    {
        String payload = data.get(KEY_PAYLOAD);
        if (payload == null)
        {
            throw new JSONException("No " + KEY_PAYLOAD + " in the message data");
        }
        return decodePayload(payload);
    }

    public BasePushMessage decodePayload(String payload) throws JSONException
    {
        JSONObject json = new JSONObject(payload);
        PushContent content = new PushContent(json.getString("title"), json.getString("message"),
                json.optString("icon_url", null));
        return new BasePushMessage(json.getString("id"), content,
                new PushActions(strings(json.optJSONArray("actions"))), strings(json.optJSONArray("trackers")));
    }

    private static List<String> strings(JSONArray array) throws JSONException
    {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++)
        {
            list.add(array.getString(i));
        }
        return list;
    }
}

package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Step of the loops that read a JSON array of strings into a list: adds the string at index and
 * returns the next index.
 */
public final class JsonArrayHelper {
    private JsonArrayHelper() {
    }

    public static int appendString(JSONArray array, int index, List<String> list, int next, int step) throws JSONException {
        list.add(array.getString(index));
        return next + step;
    }
}

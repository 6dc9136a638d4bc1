/*
 * Copies one string from a JSON array into a list and returns the next loop index.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonStringCollector {

    /**
     * The returned index is initialIndex + step, whatever sourceIndex is. getString throws
     * JSONException when there is no value at sourceIndex, and then nothing is added.
     */
    public static int appendJsonString(JSONArray source, int sourceIndex, ArrayList destination, int initialIndex, int step) throws JSONException {
        int newIndex = initialIndex + step;
        String currentString = source.getString(sourceIndex);
        destination.add(currentString);
        return newIndex;
    }
}

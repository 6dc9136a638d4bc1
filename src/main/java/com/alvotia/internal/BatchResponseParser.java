package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a response holding an optional list of BatchItem and an optional flag into ListWithFlag.
 */
public final class BatchResponseParser extends Lambda implements Function1 {
    public static final BatchResponseParser INSTANCE = new BatchResponseParser();

    public BatchResponseParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        try {
            JSONObject json = (JSONObject) it;
            String itemsKey = BatchResponseKeys.ITEMS_KEY;
            ArrayList<BatchItem> items;
            // A missing or null items key gives a null list. An empty JSON array gives an empty
            // list, so callers can tell the two apart.
            if (!json.isNull(itemsKey)) {
                items = new ArrayList<>();
                JSONArray itemsArray = json.getJSONArray(itemsKey);
                int length = itemsArray.length();
                for (int i = 0; i < length; i++) {
                    // Every element must be an object. Any other element throws and fails the
                    // whole response, not just that item.
                    JSONObject item = itemsArray.getJSONObject(i);
                    String firstStringKey = BatchItemKeys.FIRST_STRING_KEY;
                    String firstString = !item.isNull(firstStringKey) ? item.getString(firstStringKey) : null;
                    String secondStringKey = BatchItemKeys.SECOND_STRING_KEY;
                    String secondString = !item.isNull(secondStringKey) ? item.getString(secondStringKey) : null;
                    String thirdStringKey = BatchItemKeys.THIRD_STRING_KEY;
                    String thirdString = !item.isNull(thirdStringKey) ? item.getString(thirdStringKey) : null;
                    String intKey = BatchItemKeys.INT_KEY;
                    // Optional numbers are boxed so that absence stays null instead of becoming 0.
                    Integer intValue = !item.isNull(intKey) ? Integer.valueOf(item.getInt(intKey)) : null;
                    String firstLongKey = BatchItemKeys.FIRST_LONG_KEY;
                    Long firstLong = !item.isNull(firstLongKey) ? Long.valueOf(item.getLong(firstLongKey)) : null;
                    String fourthStringKey = BatchItemKeys.FOURTH_STRING_KEY;
                    String fourthString = !item.isNull(fourthStringKey) ? item.getString(fourthStringKey) : null;
                    String booleanKey = BatchItemKeys.BOOLEAN_KEY;
                    // The boolean is the only required item field. One item without it fails the
                    // entire parse.
                    if (item.isNull(booleanKey)) {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    boolean flag = item.getBoolean(booleanKey);
                    String stringListKey = BatchItemKeys.STRING_LIST_KEY;
                    ArrayList<String> strings;
                    // The string list keeps the same distinction: absent gives null, an empty
                    // array gives an empty list.
                    if (!item.isNull(stringListKey)) {
                        strings = new ArrayList<>();
                        JSONArray stringsArray = item.getJSONArray(stringListKey);
                        int stringsLength = stringsArray.length();
                        // appendString appends the entry at j and returns the next index.
                        for (int j = 0; j < stringsLength; j = JsonArrayHelper.appendString(stringsArray, j, strings, j, 1)) {
                        }
                    } else {
                        strings = null;
                    }
                    String secondLongKey = BatchItemKeys.SECOND_LONG_KEY;
                    Long secondLong = !item.isNull(secondLongKey) ? Long.valueOf(item.getLong(secondLongKey)) : null;
                    items.add(new BatchItem(firstString, secondString, thirdString, intValue, firstLong, fourthString, flag, strings, secondLong));
                }
            } else {
                items = null;
            }
            String flagKey = BatchResponseKeys.FLAG_KEY;
            // The top-level flag is null when absent, not false.
            Boolean flag = !json.isNull(flagKey) ? Boolean.valueOf(json.getBoolean(flagKey)) : null;
            return new ListWithFlag(items, flag);
        } catch (Throwable error) {
            // Any error, including JSONException, propagates unchanged. rethrow never returns.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

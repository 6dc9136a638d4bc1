package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transformation function converting JSONObject to ListFlagHolder.
 */
public final class DeviceInfoParser extends Lambda implements Function1 {
    public static final DeviceInfoParser INSTANCE = new DeviceInfoParser();

    public DeviceInfoParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Any failure, including JSONException, leaves invoke unchanged through rethrow.
        try {
            JSONObject jsonObject = (JSONObject) value;
            String listKey = JsonMapper.LIST_KEY;
            ArrayList<ListEntry> entries;
            // A missing or null list key gives null entries; an empty array gives an empty list.
            if (!jsonObject.isNull(listKey)) {
                entries = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(listKey);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Every element must be a JSON object, or getJSONObject throws and the whole
                    // parse fails.
                    JSONObject entryJson = jsonArray.getJSONObject(i);
                    String firstIntKey = ListEntryKeys.FIRST_INT_KEY;
                    // Each entry field is optional: a missing key or JSON null becomes null, not a
                    // default such as 0 or false.
                    Integer firstInt = !entryJson.isNull(firstIntKey) ? Integer.valueOf(entryJson.getInt(firstIntKey)) : null;
                    String firstTextKey = ListEntryKeys.FIRST_TEXT_KEY;
                    String firstText = !entryJson.isNull(firstTextKey) ? entryJson.getString(firstTextKey) : null;
                    String firstFlagKey = ListEntryKeys.FIRST_FLAG_KEY;
                    Boolean firstFlag = !entryJson.isNull(firstFlagKey) ? Boolean.valueOf(entryJson.getBoolean(firstFlagKey)) : null;
                    String secondFlagKey = ListEntryKeys.SECOND_FLAG_KEY;
                    Boolean secondFlag = !entryJson.isNull(secondFlagKey) ? Boolean.valueOf(entryJson.getBoolean(secondFlagKey)) : null;
                    String thirdFlagKey = ListEntryKeys.THIRD_FLAG_KEY;
                    Boolean thirdFlag = !entryJson.isNull(thirdFlagKey) ? Boolean.valueOf(entryJson.getBoolean(thirdFlagKey)) : null;
                    String fourthFlagKey = ListEntryKeys.FOURTH_FLAG_KEY;
                    Boolean fourthFlag = !entryJson.isNull(fourthFlagKey) ? Boolean.valueOf(entryJson.getBoolean(fourthFlagKey)) : null;
                    String fifthFlagKey = ListEntryKeys.FIFTH_FLAG_KEY;
                    Boolean fifthFlag = !entryJson.isNull(fifthFlagKey) ? Boolean.valueOf(entryJson.getBoolean(fifthFlagKey)) : null;
                    String sixthFlagKey = ListEntryKeys.SIXTH_FLAG_KEY;
                    Boolean sixthFlag = !entryJson.isNull(sixthFlagKey) ? Boolean.valueOf(entryJson.getBoolean(sixthFlagKey)) : null;
                    String seventhFlagKey = ListEntryKeys.SEVENTH_FLAG_KEY;
                    Boolean seventhFlag = !entryJson.isNull(seventhFlagKey) ? Boolean.valueOf(entryJson.getBoolean(seventhFlagKey)) : null;
                    String eighthFlagKey = ListEntryKeys.EIGHTH_FLAG_KEY;
                    Boolean eighthFlag = !entryJson.isNull(eighthFlagKey) ? Boolean.valueOf(entryJson.getBoolean(eighthFlagKey)) : null;
                    String ninthFlagKey = ListEntryKeys.NINTH_FLAG_KEY;
                    Boolean ninthFlag = !entryJson.isNull(ninthFlagKey) ? Boolean.valueOf(entryJson.getBoolean(ninthFlagKey)) : null;
                    String stringSetKey = ListEntryKeys.STRING_SET_KEY;
                    Set<String> stringSet;
                    if (!entryJson.isNull(stringSetKey)) {
                        // LinkedHashSet keeps the array's order and drops repeats: ["a", "b", "a"]
                        // becomes {"a", "b"}.
                        stringSet = new LinkedHashSet<>();
                        JSONArray setArray = entryJson.getJSONArray(stringSetKey);
                        int setLength = setArray.length();
                        for (int j = 0; j < setLength; j++) {
                            stringSet.add(setArray.getString(j));
                        }
                    } else {
                        stringSet = null;
                    }
                    String secondIntKey = ListEntryKeys.SECOND_INT_KEY;
                    Integer secondInt = !entryJson.isNull(secondIntKey) ? Integer.valueOf(entryJson.getInt(secondIntKey)) : null;
                    String secondTextKey = ListEntryKeys.SECOND_TEXT_KEY;
                    String secondText = !entryJson.isNull(secondTextKey) ? entryJson.getString(secondTextKey) : null;
                    String thirdTextKey = ListEntryKeys.THIRD_TEXT_KEY;
                    String thirdText = !entryJson.isNull(thirdTextKey) ? entryJson.getString(thirdTextKey) : null;
                    String thirdIntKey = ListEntryKeys.THIRD_INT_KEY;
                    Integer thirdInt = !entryJson.isNull(thirdIntKey) ? Integer.valueOf(entryJson.getInt(thirdIntKey)) : null;
                    String fourthIntKey = ListEntryKeys.FOURTH_INT_KEY;
                    Integer fourthInt = !entryJson.isNull(fourthIntKey) ? Integer.valueOf(entryJson.getInt(fourthIntKey)) : null;
                    String fifthIntKey = ListEntryKeys.FIFTH_INT_KEY;
                    Integer fifthInt = !entryJson.isNull(fifthIntKey) ? Integer.valueOf(entryJson.getInt(fifthIntKey)) : null;
                    String longKey = ListEntryKeys.LONG_KEY;
                    // Read with getLong, so values beyond the int range are kept.
                    Long longValue = !entryJson.isNull(longKey) ? Long.valueOf(entryJson.getLong(longKey)) : null;
                    String fourthTextKey = ListEntryKeys.FOURTH_TEXT_KEY;
                    String fourthText = !entryJson.isNull(fourthTextKey) ? entryJson.getString(fourthTextKey) : null;
                    // Twenty arguments in a fixed order; the ListEntry constructor's order must
                    // match this call exactly.
                    entries.add(new ListEntry(firstInt, firstText, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag,
                            sixthFlag, seventhFlag, eighthFlag, ninthFlag, stringSet, secondInt, secondText, thirdText,
                            thirdInt, fourthInt, fifthInt, longValue, fourthText));
                }
            } else {
                entries = null;
            }
            String flagKey = JsonMapper.FLAG_KEY;
            // The top-level flag is optional and independent of the list; either can be null.
            Boolean flag = !jsonObject.isNull(flagKey) ? Boolean.valueOf(jsonObject.getBoolean(flagKey)) : null;
            return new ListFlagHolder(entries, flag);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so the original exception is thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transformation function converting JSONObject to AppSettings.
 */
public final class ConfigParser extends Lambda implements Function1 {
    public static final ConfigParser INSTANCE = new ConfigParser();

    public ConfigParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Any failure, including JSONException, is rethrown unchanged rather than wrapped.
        try {
            JSONObject jsonObject = (JSONObject) value;
            String firstListKey = AppSettingsJson.FIRST_LIST_KEY;
            // A key that is absent or holds JSON null gives a null list, not an empty one; an
            // empty array gives an empty list.
            boolean firstListMissing = jsonObject.isNull(firstListKey);
            int index = 0;
            Integer noNumber = null;
            ArrayList<String> firstList;
            if (!firstListMissing) {
                firstList = new ArrayList<>();
                // If the key holds anything but an array, getJSONArray throws and the whole parse
                // fails.
                JSONArray jsonArray = jsonObject.getJSONArray(firstListKey);
                int length = jsonArray.length();
                // appendString adds the string at the given index and returns the next index
                for (int i = 0; i < length; i = JsonListHelper.appendString(jsonArray, i, firstList, i, 1)) {}
            } else {
                firstList = null;
            }
            String secondListKey = AppSettingsJson.SECOND_LIST_KEY;
            ArrayList<String> secondList;
            if (!jsonObject.isNull(secondListKey)) {
                secondList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(secondListKey);
                int length = jsonArray.length();
                for (int i = 0; i < length; i = JsonListHelper.appendString(jsonArray, i, secondList, i, 1)) {}
            } else {
                secondList = null;
            }
            String thirdListKey = AppSettingsJson.THIRD_LIST_KEY;
            ArrayList<String> thirdList;
            if (!jsonObject.isNull(thirdListKey)) {
                thirdList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(thirdListKey);
                int length = jsonArray.length();
                for (int i = 0; i < length; i = JsonListHelper.appendString(jsonArray, i, thirdList, i, 1)) {}
            } else {
                thirdList = null;
            }
            String fourthListKey = AppSettingsJson.FOURTH_LIST_KEY;
            ArrayList<String> fourthList;
            if (!jsonObject.isNull(fourthListKey)) {
                fourthList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(fourthListKey);
                int length = jsonArray.length();
                // index was set to 0 above and nothing else uses it; it must still be 0 here or
                // the fourth list skips elements.
                for (; index < length; index = JsonListHelper.appendString(jsonArray, index, fourthList, index, 1)) {}
            } else {
                fourthList = null;
            }
            String textKey = AppSettingsJson.TEXT_KEY;
            String text = !jsonObject.isNull(textKey) ? jsonObject.getString(textKey) : null;
            String firstNumberKey = AppSettingsJson.FIRST_NUMBER_KEY;
            Integer firstNumber = !jsonObject.isNull(firstNumberKey) ? Integer.valueOf(jsonObject.getInt(firstNumberKey)) : null;
            String secondNumberKey = AppSettingsJson.SECOND_NUMBER_KEY;
            // noNumber is null, so a missing second number gives null just like the first.
            Integer secondNumber = !jsonObject.isNull(secondNumberKey) ? Integer.valueOf(jsonObject.getInt(secondNumberKey)) : noNumber;
            // Argument order must match the AppSettings constructor: four lists, the text, then
            // the two numbers.
            return new AppSettings(firstList, secondList, thirdList, fourthList, text, firstNumber, secondNumber);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so the original exception, checked or not, leaves invoke without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceStateParser extends Lambda implements Function1 {
    public static final DeviceStateParser INSTANCE = new DeviceStateParser();

    public DeviceStateParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            return this.invoke((JSONObject) input);
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    public final ReportPayload invoke(JSONObject root) throws JSONException {
        String key = ReportJsonBuilder.booleanKey;
        boolean isNull = root.isNull(key);
        Boolean ok = null;
        if (!isNull) {
            ok = root.getBoolean(key);
        }
        key = ReportJsonBuilder.collectionKey;
        ScanSnapshot snapshot = null;
        if (!root.isNull(key)) {
            JSONObject json = root.getJSONObject(key);
            String listKey = EncodedKeys2.valueA;
            if (!json.isNull(listKey)) {
                List<IntPair> listA = new ArrayList<>();
                JSONArray array = json.getJSONArray(listKey);
                String firstKey = DecryptedConstants.FIRST_SECRET;
                String secondKey = DecryptedConstants.SECOND_SECRET;
                for (int i = 0, count = array.length(); i < count; ++i) {
                    JSONObject item = array.getJSONObject(i);
                    int first;
                    if (!item.isNull(firstKey)) {
                        first = item.getInt(firstKey);
                    } else {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    int second;
                    if (!item.isNull(secondKey)) {
                        second = item.getInt(secondKey);
                    } else {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    listA.add(new IntPair(first, second));
                }
                key = EncodedKeys2.valueB;
                int primaryLevel;
                if (!json.isNull(key)) {
                    primaryLevel = json.getInt(key);
                } else {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                key = EncodedKeys2.valueC;
                int secondaryLevel;
                if (!json.isNull(key)) {
                    secondaryLevel = json.getInt(key);
                } else {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                key = EncodedKeys2.valueD;
                boolean valid;
                if (!json.isNull(key)) {
                    valid = json.getBoolean(key);
                } else {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                snapshot = new ScanSnapshot(listA, primaryLevel, secondaryLevel, valid);
            } else {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
        }
        return new ReportPayload(ok, snapshot);
    }

    // Propagates a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

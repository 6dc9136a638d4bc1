package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SnapshotParser extends Lambda implements Function1 {
    public static final SnapshotParser INSTANCE = new SnapshotParser();

    public SnapshotParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject jsonObject = (JSONObject) input;
            String keyItems = FieldsJson.ITEMS_KEY;
            List<DeviceInfoRecord> items = null;
            if (!jsonObject.isNull(keyItems)) {
                items = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(keyItems);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String eventJsonKey = EventJsonCodec.KEY_1;
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    DeviceInfoRecord item = EventJsonCodec.fromJson(itemJson);
                    items.add(item);
                }
            }

            String keyLimit = FieldsJson.LIMIT_KEY;
            Integer limit = null;
            if (!jsonObject.isNull(keyLimit)) {
                limit = jsonObject.getInt(keyLimit);
            }

            String keyOffset = FieldsJson.OFFSET_KEY;
            Integer offset = null;
            if (!jsonObject.isNull(keyOffset)) {
                offset = jsonObject.getInt(keyOffset);
            }

            String keyHasMore = FieldsJson.HAS_MORE_KEY;
            Boolean hasMore = null;
            if (!jsonObject.isNull(keyHasMore)) {
                hasMore = jsonObject.getBoolean(keyHasMore);
            }

            return new QueryResult(items, limit, offset, hasMore);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON errors unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

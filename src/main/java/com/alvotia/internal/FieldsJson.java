package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializes a {@link QueryResult} page (with items
 * converted via {@link EventJsonCodec}) to JSON.
 */
public final class FieldsJson {

    public static final String ITEMS_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String LIMIT_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String OFFSET_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String HAS_MORE_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static JSONObject toJson(QueryResult event) {
        try {
            JSONObject json = new JSONObject();

            if (event.items != null) {
                JSONArray fieldsJson = new JSONArray();
                for (DeviceInfoRecord field : event.items) {
                    fieldsJson.put(EventJsonCodec.toJson(field));
                }
                json.put(ITEMS_KEY, fieldsJson);
            }

            if (event.limit != null) {
                json.put(LIMIT_KEY, event.limit.intValue());
            }

            if (event.offset != null) {
                json.put(OFFSET_KEY, event.offset.intValue());
            }

            if (event.hasMore != null) {
                json.put(HAS_MORE_KEY, event.hasMore.booleanValue());
            }

            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

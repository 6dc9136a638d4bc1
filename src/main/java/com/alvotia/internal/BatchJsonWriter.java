package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps a JsonListHolder's items into a single JSONObject as one array under SecretKeyHolder.KEY.
 */
public final class BatchJsonWriter extends Lambda implements Function1 {
    public static final BatchJsonWriter INSTANCE = new BatchJsonWriter();

    public BatchJsonWriter() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JsonListHolder jsonListHolder = (JsonListHolder) input;
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            // Items are added in list order. An empty list still writes an empty array, so the key
            // is present on every successful call.
            for (JSONObject item : jsonListHolder.items) {
                array.put(item);
            }
            json.put(SecretKeyHolder.KEY, array);
            return json;
        } catch (Throwable thrown) {
            // Exceptions propagate unwrapped, including checked JSONException from put.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

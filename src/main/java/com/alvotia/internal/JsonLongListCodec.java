package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonLongListCodec implements JsonConverter2 {
    public final String key;
    public final Function1 encoder;
    public final Function1 decoder;

    public JsonLongListCodec(String key) {
        this.key = key;
        encoder = new ListEncoder();
        decoder = new ListDecoder();
    }

    // Wraps the list in a JSON object under the codec's key.
    private final class ListEncoder extends Lambda implements Function1 {
        ListEncoder() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            try {
                List entries = (List) o;
                String result;
                if (entries != null) {
                    JSONArray entriesArr = new JSONArray(entries);
                    JSONObject root = new JSONObject();
                    root.put(JsonLongListCodec.this.key, entriesArr);
                    result = root.toString();
                } else {
                    result = null;
                }
                return result;
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
        }
    }

    // Reads the list of longs stored under the codec's key, or null when absent.
    private final class ListDecoder extends Lambda implements Function1 {
        ListDecoder() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            try {
                String jsonString = (String) o;
                ArrayList<Long> entries = null;
                JSONObject root;
                if (jsonString != null) {
                    root = new JSONObject(jsonString);
                } else {
                    root = null;
                }
                if (root != null && root.has(JsonLongListCodec.this.key)) {
                    JSONArray entriesArr = root.getJSONArray(JsonLongListCodec.this.key);
                    entries = new ArrayList<>();
                    int length = entriesArr.length();
                    for (int i = 0; i < length; i++) {
                        entries.add(Long.valueOf(entriesArr.getLong(i)));
                    }
                }
                return entries;
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
        }
    }

    @Override
    public final Object fromJson(String jsonString) {
        return (List) decoder.invoke(jsonString);
    }

    @Override
    public final String encode(Object o) {
        List entries = (List) o;
        return (String) encoder.invoke(entries);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

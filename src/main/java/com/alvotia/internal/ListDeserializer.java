package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bound to a JsonConverter3 receiver. Reads the array under converter.name and decodes each
 * element with converter.decoder.
 */
public final class ListDeserializer extends FunctionReferenceImpl implements Function1 {
    public ListDeserializer(JsonConverter3 jsonConverter) {
        super(1, jsonConverter, JsonConverter3.class, "deserializeFromJson", "deserializeFromJson(Lorg/json/JSONObject;)Ljava/util/List;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            JsonConverter3 converter = (JsonConverter3) this.receiver;
            ArrayList arrayList = null;
            // A null input, or a key that is missing or not an array, yields null. An empty array
            // yields an empty list.
            JSONArray array = json != null ? json.optJSONArray(converter.name) : null;
            if (array != null) {
                ArrayList arrayList2 = new ArrayList();
                int length = array.length();
                int i = 0;
                while (i < length) {
                    // Order is kept. A non-object element makes getJSONObject throw, which aborts
                    // the whole list.
                    Object invoke = converter.decoder.invoke(array.getJSONObject(i));
                    i++;
                    arrayList2.add(invoke);
                }
                arrayList = arrayList2;
            }
            return arrayList;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

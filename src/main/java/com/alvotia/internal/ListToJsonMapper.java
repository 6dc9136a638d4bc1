/*
 * Encodes a list as a JSONObject with one array entry. It uses the encoder and the entry name of
 * the codec held by a TimedKeyStore.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListToJsonMapper extends Lambda implements Function1 {

    public final TimedKeyStore holder;

    public ListToJsonMapper(TimedKeyStore holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Iterable items = (List) o;
            JsonConverter3 codec = this.holder.codec;
            JSONObject result;
            // A null list gives an empty JSONObject, not null, while an empty list gives an entry
            // holding an empty array. For example, items [a, b] become {name: [enc(a), enc(b)]},
            // in list order.
            if (items != null) {
                JSONArray array = new JSONArray();
                for (Object item : items) {
                    array.put(codec.encoder.invoke(item));
                }
                result = new JSONObject().put(codec.name, array);
            } else {
                result = null;
            }
            return result != null ? result : new JSONObject();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

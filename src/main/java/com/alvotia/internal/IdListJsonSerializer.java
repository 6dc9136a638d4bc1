package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

public final class IdListJsonSerializer extends Lambda implements Function1 {
    public static final IdListJsonSerializer INSTANCE = new IdListJsonSerializer();

    public IdListJsonSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(final Object input) {
        try {
            final LongListHolder eventIds = (LongListHolder)input;
            final JSONObject json = new JSONObject();
            if (eventIds.values != null) {
                final JSONArray eventsIdsArray = new JSONArray();
                for (final long id : eventIds.values) {
                    eventsIdsArray.put(id);
                }
                json.put(EncryptedConstants2.decryptedValue, eventsIdsArray);
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged from an invoke that declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

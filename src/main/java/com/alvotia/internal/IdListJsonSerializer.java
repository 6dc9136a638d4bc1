package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.g43;
import unnamed.xz1;

public final class IdListJsonSerializer extends g43 implements xz1 {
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

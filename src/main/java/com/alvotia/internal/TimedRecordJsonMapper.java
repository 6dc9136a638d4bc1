package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class TimedRecordJsonMapper extends Lambda implements Function1 {

    public static final TimedRecordJsonMapper instance = new TimedRecordJsonMapper();

    public TimedRecordJsonMapper() {
        super(1);
    }

    @Override
    public final Object invoke( Object input) {
        try {
            TimedJsonRecord it = (TimedJsonRecord) input;
            String key = KeyNames.KEY_FIRST;
            JSONObject json = it.json;
            String firstTimeKey = KeyNames.KEY_SECOND;
            long firstTime = it.firstTime;
            String lastTimeKey = KeyNames.KEY_THIRD;
            long lastTime = it.lastTime;

            JSONObject recordJson = new JSONObject();
            recordJson.put(key, json);
            recordJson.put(firstTimeKey, firstTime);
            recordJson.put(lastTimeKey, lastTime);
            return recordJson;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

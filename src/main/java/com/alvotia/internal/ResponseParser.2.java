package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Turns response JSON into a SessionRecord and is shared through INSTANCE.
 */
public final class ResponseParser extends Lambda implements Function1 {

    public static final ResponseParser INSTANCE = new ResponseParser();

    public ResponseParser() {
        super(1);
    }

    // Десериализует JSON, возвращает SessionRecord
    @Override
    public final Object invoke(Object p1) {
        try {
            JSONObject json = (JSONObject) p1;

            // определяет значения данных
            JSONObject payload = !json.isNull(HeaderKeys.PAYLOAD_KEY) ? json.getJSONObject(HeaderKeys.PAYLOAD_KEY) : null;
            Long start = !json.isNull(HeaderKeys.START_KEY) ? json.getLong(HeaderKeys.START_KEY) : null;
            Long elapsed = !json.isNull(HeaderKeys.END_KEY) ? json.getLong(HeaderKeys.END_KEY) : null;

            return new SessionRecord(payload, start, elapsed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

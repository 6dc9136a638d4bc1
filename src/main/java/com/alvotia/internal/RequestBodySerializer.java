package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

// Преобразует запрос профиля в JSON
public final class RequestBodySerializer extends Lambda implements Function1 {
    public static final RequestBodySerializer INSTANCE = new RequestBodySerializer();

    public RequestBodySerializer() {
        super(1);
    }

    // Сериализует запрос в JSON
    @Override
    public final Object invoke(Object input) {
        try {
            // Input must be an EventRecord3; anything else throws ClassCastException.
            EventRecord3 request = (EventRecord3) input;
            JSONObject json = new JSONObject();

            // сохраняем поля запроса в json
            long longValue = request.timestamp;
            // timestamp and source are always written, including when they are 0.
            json.put(KeyNames2.KEY_TIMESTAMP, longValue);
            String textValue = request.name;
            // name, tag, locale and carrier are skipped when null.
            if (textValue != null) {
                json.put(KeyNames2.KEY_NAME, textValue);
            }
            textValue = request.tag;
            if (textValue != null) {
                json.put(KeyNames2.KEY_TAG, textValue);
            }
            json.put(KeyNames2.KEY_SOURCE, request.source);
            textValue = request.locale;
            if (textValue != null) {
                json.put(KeyNames2.KEY_LOCALE, textValue);
            }
            textValue = request.carrier;
            if (textValue != null) {
                json.put(KeyNames2.KEY_CARRIER, textValue);
            }
            textValue = request.region;
            // The remaining strings are put directly. org.json removes the key when the value is
            // null, so a null leaves the key absent, as above.
            json.put(KeyNames2.KEY_REGION, textValue);
            textValue = request.timezone;
            json.put(KeyNames2.KEY_TIMEZONE, textValue);
            textValue = request.platform;
            json.put(KeyNames2.KEY_PLATFORM, textValue);
            textValue = request.note;
            json.put(KeyNames2.KEY_BRAND, textValue);
            json.put(KeyNames2.KEY_MODEL, request.durationMillis);
            json.put(KeyNames2.KEY_VERSION, request.schemaVersion);

            return json;
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, for example a JSONException from put.
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser extends Lambda implements Function1 {
    public static final String firstKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String secondKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String thirdKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String fourthKey = PayloadCipher.decryptToString(
            new byte[] {}
    );

    public static FourStringKey parse(JSONObject data) throws JSONException {
        String firstValue;
        if (data.isNull(firstKey) == false) {
            firstValue = data.getString(firstKey);
        } else {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }

        String secondValue;
        if (data.isNull(secondKey) == false) {
            secondValue = data.getString(secondKey);
        } else {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }

        String thirdValue;
        if (data.isNull(thirdKey) == false) {
            thirdValue = data.getString(thirdKey);
        } else {
            thirdValue = null;
        }

        String fourthValue;
        if (data.isNull(fourthKey) == false) {
            fourthValue = data.getString(fourthKey);
        } else {
            fourthValue = null;
        }

        return new FourStringKey(firstValue, secondValue, thirdValue, fourthValue);
    }

    public static final ResponseParser INSTANCE = new ResponseParser();

    public ResponseParser() {
        super(1);
    }

    // Десериализует JSON, возвращает SessionRecord
    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;

            // определяет значения данных
            JSONObject payload = !json.isNull(HeaderKeys.FIRST_KEY) ? json.getJSONObject(HeaderKeys.FIRST_KEY) : null;
            Long start = !json.isNull(HeaderKeys.SECOND_KEY) ? json.getLong(HeaderKeys.SECOND_KEY) : null;
            Long elapsed = !json.isNull(HeaderKeys.THIRD_KEY) ? json.getLong(HeaderKeys.THIRD_KEY) : null;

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

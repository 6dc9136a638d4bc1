package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class RangeParser extends Lambda implements Function1 {
    public static final RangeParser INSTANCE = new RangeParser();

    public RangeParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject jsonObject = (JSONObject) input;

            String key1 = ConstantsA.constantOne;
            Long long1 = jsonObject.isNull(key1) ? null : Long.valueOf(jsonObject.getLong(key1));

            String key2 = ConstantsA.constantTwo;
            Long long2 = jsonObject.isNull(key2) ? null : Long.valueOf(jsonObject.getLong(key2));

            return new LongPair3(long1, long2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON errors unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

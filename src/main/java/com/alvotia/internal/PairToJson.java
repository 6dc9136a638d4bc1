package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PairToJson extends Lambda implements Function1 {
    public static final PairToJson INSTANCE = new PairToJson();

    public PairToJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            TimestampedCounter counter = (TimestampedCounter) obj;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ConstantsB.constantOne, counter.count);
            jsonObject.put(ConstantsB.constantTwo, counter.timestamp);
            return jsonObject;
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

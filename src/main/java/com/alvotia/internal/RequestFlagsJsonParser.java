package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class RequestFlagsJsonParser extends Lambda implements Function1 {
    public static final RequestFlagsJsonParser instance = new RequestFlagsJsonParser();

    public RequestFlagsJsonParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        try {
            final JSONObject json = (JSONObject) object;
            return new RequestHelper(
                    (json.isNull(FlagsJsonSerializer.keyFlagA) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagA)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagB) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagB)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagC) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagC)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagD) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagD)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagE) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagE)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagF) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagF)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagG) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagG)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagH) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagH)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagI) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagI)) : (Boolean) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagJ) == false) ? Integer.valueOf(json.getInt(FlagsJsonSerializer.keyFlagJ)) : (Integer) null,
                    (json.isNull(FlagsJsonSerializer.keyFlagK) == false) ? Boolean.valueOf(json.getBoolean(FlagsJsonSerializer.keyFlagK)) : (Boolean) null
            );
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import org.json.JSONArray;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class DeviceInfoParser extends Lambda implements Function1 {
    public static final DeviceInfoParser INSTANCE = new DeviceInfoParser();

    public DeviceInfoParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject jsonObject = (JSONObject) input;
            return new ProfileRecord(
                    jsonObject.isNull(RecordSerializer.FIRST_KEY) ? null : jsonObject.getString(RecordSerializer.FIRST_KEY),
                    jsonObject.isNull(RecordSerializer.SECOND_KEY) ? null : jsonObject.getString(RecordSerializer.SECOND_KEY),
                    jsonObject.isNull(RecordSerializer.THIRD_KEY) ? null : Integer.valueOf(jsonObject.getInt(RecordSerializer.THIRD_KEY)),
                    jsonObject.isNull(RecordSerializer.FOURTH_KEY) ? null : jsonObject.getString(RecordSerializer.FOURTH_KEY),
                    jsonObject.isNull(RecordSerializer.FIFTH_KEY) ? null : jsonObject.getString(RecordSerializer.FIFTH_KEY),
                    jsonObject.isNull(RecordSerializer.SIXTH_KEY) ? null : jsonObject.getString(RecordSerializer.SIXTH_KEY),
                    jsonObject.isNull(RecordSerializer.SEVENTH_KEY) ? null : jsonObject.getString(RecordSerializer.SEVENTH_KEY),
                    jsonObject.isNull(RecordSerializer.EIGHTH_KEY) ? null : jsonObject.getString(RecordSerializer.EIGHTH_KEY),
                    jsonObject.isNull(RecordSerializer.NINTH_KEY) ? null : jsonObject.getString(RecordSerializer.NINTH_KEY),
                    jsonObject.isNull(RecordSerializer.TENTH_KEY) ? null : jsonObject.getString(RecordSerializer.TENTH_KEY),
                    jsonObject.isNull(RecordSerializer.ELEVENTH_KEY) ? null : jsonObject.getString(RecordSerializer.ELEVENTH_KEY),
                    jsonObject.isNull(RecordSerializer.TWELFTH_KEY) ? null : jsonObject.getString(RecordSerializer.TWELFTH_KEY),
                    jsonObject.isNull(RecordSerializer.THIRTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.THIRTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.FOURTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.FOURTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.FIFTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.FIFTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.SIXTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.SIXTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.SEVENTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.SEVENTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.EIGHTEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.EIGHTEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.NINETEENTH_KEY) ? null : jsonObject.getString(RecordSerializer.NINETEENTH_KEY),
                    jsonObject.isNull(RecordSerializer.TWENTIETH_KEY) ? null : jsonObject.getString(RecordSerializer.TWENTIETH_KEY),
                    jsonObject.isNull(RecordSerializer.TWENTY_FIRST_KEY) ? null : jsonObject.getString(RecordSerializer.TWENTY_FIRST_KEY),
                    jsonObject.isNull(RecordSerializer.TWENTY_SECOND_KEY) ? null : jsonObject.getString(RecordSerializer.TWENTY_SECOND_KEY),
                    jsonObject.isNull(RecordSerializer.TWENTY_THIRD_KEY) ? null : jsonObject.getString(RecordSerializer.TWENTY_THIRD_KEY));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON errors unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The cast to T is erased, so the original exception is thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LongListResponseParser extends Lambda implements Function1 {

    public static final LongListResponseParser INSTANCE = new LongListResponseParser();

    public LongListResponseParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object rawResponse) {
        try {
            JSONObject response = (JSONObject) rawResponse;
            String dataKey = EncryptedConstants2.decryptedValue;
            ArrayList<Long> ids = null;
            if (!response.isNull(dataKey)) {
                ArrayList<Long> result = new ArrayList<>();
                JSONArray dataArray = response.getJSONArray(dataKey);
                int count = dataArray.length();
                int index = 0;
                while (index < count) {
                    result.add(dataArray.getLong(index));
                    index++;
                }
                ids = result;
            }
            return new LongListHolder(ids);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

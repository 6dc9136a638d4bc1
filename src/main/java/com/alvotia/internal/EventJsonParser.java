package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventJsonParser extends Lambda implements Function1 {
    public static final EventJsonParser INSTANCE = new EventJsonParser();

    public EventJsonParser() {
        super(1);
    }

    @Override
    public final Object invoke(final Object input) {
        try {
            final JSONObject json = (JSONObject)input;

            final ArrayList<String> jsonIds;
            if (!json.isNull(EncodedStrings.FIELD_ONE)) {
                jsonIds = new ArrayList<String>();
                final JSONArray idsArray = json.getJSONArray(EncodedStrings.FIELD_ONE);
                for (int i = 0, length = idsArray.length(); i < length; i = JsonArrays.copyElement(idsArray, i, jsonIds, i, 1)) {}
            } else {
                jsonIds = null;
            }

            final ArrayList<String> jsonEventsData;
            if (!json.isNull(EncodedStrings.FIELD_TWO)) {
                jsonEventsData = new ArrayList<String>();
                final JSONArray eventsDataArray = json.getJSONArray(EncodedStrings.FIELD_TWO);
                for (int i = 0, length = eventsDataArray.length(); i < length; i = JsonArrays.copyElement(eventsDataArray, i, jsonEventsData, i, 1)) {}
            } else {
                jsonEventsData = null;
            }

            return new ListPair(jsonIds, jsonEventsData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged from an invoke that declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // --------------------------------

    // Helpers

    private static int throwMissing (
    ) {
        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
    }

    // Rethrows checked JSON exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked (
                Throwable thrown
    ) throws T {
        // The cast to T is erased, so any Throwable is thrown as is. The return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}

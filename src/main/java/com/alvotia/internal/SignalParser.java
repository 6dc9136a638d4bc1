package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Rebuilds a CellInfoRecord from SignalSerializer's JSON. The type, the three ints and the long
 * are required; the two strings may be absent.
 */
public final class SignalParser extends Lambda implements Function1 {
    public static final SignalParser INSTANCE = new SignalParser();

    public SignalParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;
            String typeKey = EventJsonMapper.TYPE_KEY;
            // isNull is true both for a missing key and for JSON null, so either one fails the
            // record instead of defaulting.
            if (json.isNull(typeKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            String typeName = json.getString(typeKey);
            RecordType type;
            try {
                // Locale.US keeps upper-casing the same on every device locale. Unrecognised names
                // become UNKNOWN rather than failing the whole record.
                type = RecordType.valueOf(typeName.toUpperCase(Locale.US));
            } catch (Throwable e) {
                type = RecordType.UNKNOWN;
            }
            String firstIntKey = EventJsonMapper.FIRST_INT_KEY;
            if (json.isNull(firstIntKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // getInt still throws if the value can't be read as a number. That error leaves
            // through the catch below.
            int firstInt = json.getInt(firstIntKey);
            String secondIntKey = EventJsonMapper.SECOND_INT_KEY;
            if (json.isNull(secondIntKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int secondInt = json.getInt(secondIntKey);
            String thirdIntKey = EventJsonMapper.THIRD_INT_KEY;
            if (json.isNull(thirdIntKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int thirdInt = json.getInt(thirdIntKey);
            String longKey = EventJsonMapper.LONG_KEY;
            if (json.isNull(longKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longValue = json.getLong(longKey);
            String firstStringKey = EventJsonMapper.FIRST_STRING_KEY;
            String firstString = !json.isNull(firstStringKey) ? json.getString(firstStringKey) : null;
            String secondStringKey = EventJsonMapper.SECOND_STRING_KEY;
            String secondString = !json.isNull(secondStringKey) ? json.getString(secondStringKey) : null;
            return new CellInfoRecord(type, firstInt, secondInt, thirdInt, longValue, firstString, secondString);
        } catch (Throwable error) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the
            // original error propagates unchanged.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

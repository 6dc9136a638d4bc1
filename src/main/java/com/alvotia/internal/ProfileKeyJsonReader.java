package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Parses a ProfileKey from JSON. Every field is optional.
 */
public final class ProfileKeyJsonReader extends Lambda implements Function1 {
    public static final ProfileKeyJsonReader INSTANCE = new ProfileKeyJsonReader();

    public ProfileKeyJsonReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;
            String primaryKey = ConfigNames.PRIMARY_VALUE;
            String tertiaryValue = null;
            // org.json's isNull is true for both a missing key and an explicit null, so either
            // case yields a null field.
            String primaryValue = !json.isNull(primaryKey) ? json.getString(primaryKey) : null;
            String secondaryKey = ConfigNames.SECONDARY_VALUE;
            String secondaryValue = !json.isNull(secondaryKey) ? json.getString(secondaryKey) : null;
            String sequenceKey = ConfigNames.SEQUENCE;
            // A present but non-numeric sequence throws JSONException, which propagates unwrapped.
            Integer sequence = !json.isNull(sequenceKey) ? Integer.valueOf(json.getInt(sequenceKey)) : null;
            String tertiaryKey = ConfigNames.TERTIARY_VALUE;
            if (!json.isNull(tertiaryKey)) {
                tertiaryValue = json.getString(tertiaryKey);
            }
            // Argument order is sequence, primary, secondary, tertiary. Swapping the strings would
            // mix fields silently, since all three have the same type.
            return new ProfileKey(sequence, primaryValue, secondaryValue, tertiaryValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

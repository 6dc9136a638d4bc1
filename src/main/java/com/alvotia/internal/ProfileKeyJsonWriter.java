package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Serializes a ProfileKey. It must use the same four ConfigNames keys as ProfileKeyJsonReader, or
 * round trips lose fields.
 */
public final class ProfileKeyJsonWriter extends Lambda implements Function1 {
    public static final ProfileKeyJsonWriter INSTANCE = new ProfileKeyJsonWriter();

    public ProfileKeyJsonWriter() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            ProfileKey profileKey = (ProfileKey) input;
            String l = ConfigNames.PRIMARY_VALUE;
            JSONObject json = new JSONObject();
            String primaryValue = profileKey.primaryValue;
            // Null fields are omitted rather than written as JSON null. The reader turns absent
            // keys back into null, so nulls survive a round trip.
            if (primaryValue != null) {
                json.put(ConfigNames.PRIMARY_VALUE, primaryValue);
            }
            String secondaryValue = profileKey.secondaryValue;
            if (secondaryValue != null) {
                json.put(ConfigNames.SECONDARY_VALUE, secondaryValue);
            }
            // The sequence is written as a JSON int.
            Integer sequence = profileKey.sequence;
            if (sequence != null) {
                json.put(ConfigNames.SEQUENCE, sequence.intValue());
            }
            String tertiaryValue = profileKey.tertiaryValue;
            if (tertiaryValue != null) {
                json.put(ConfigNames.TERTIARY_VALUE, tertiaryValue);
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

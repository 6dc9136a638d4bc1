package com.alvotia.internal;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Writes Credentials to JSON. ResultParser reads this format back.
 */
public final class ResultSerializer extends Lambda implements Function1, Collector<Sample> {
    public static final ResultSerializer INSTANCE = new ResultSerializer();

    public ResultSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        try {
            Credentials credentials = (Credentials) it;
            JSONObject json = new JSONObject();
            String optionalFirst = credentials.optionalFirst;
            // Null optional fields are left out rather than written as JSON null. The parser
            // treats both cases the same.
            if (optionalFirst != null) {
                json.put(CredentialsJsonKeys.OPTIONAL_FIRST_KEY, optionalFirst);
            }
            String optionalSecond = credentials.optionalSecond;
            if (optionalSecond != null) {
                json.put(CredentialsJsonKeys.OPTIONAL_SECOND_KEY, optionalSecond);
            }
            // Required fields are always put. A null value removes the key, and ResultParser then
            // rejects the JSON.
            json.put(CredentialsJsonKeys.REQUIRED_FIRST_KEY, credentials.requiredFirst);
            json.put(CredentialsJsonKeys.REQUIRED_SECOND_KEY, credentials.requiredSecond);
            return json;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final DisplayInfoCollector serializer;

    public final JsonCodec<Sample> codec;

    @Override
    public Accumulator<Sample> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public Endpoint getSender() {
        return this.serializer;
    }
}

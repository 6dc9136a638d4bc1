/*
 * Collector for lists of StringPair values. An EntityListSource built from the given SensorScanner
 * is the sender, and a JsonListSerializer persists lists using the two mapper lambdas below and
 * ConfigHolder's batch storage settings. The mappers turn each pair into a JSON object keyed by
 * two names from CryptoNames and back. They leave out null halves on write and read absent or null
 * keys back as null. createStorage hands out the one ListEqualityComparator made in the
 * constructor rather than a new one.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import org.json.JSONObject;

public final class EventBatchSource implements Collector<List<? extends StringPair>> {

    public final EntityListSource encoder;

    public final JsonListSerializer<StringPair> batchQueue;

    public final ListEqualityComparator<StringPair> pendingBatch;


    public EventBatchSource(SensorScanner eventEncoder) {
        this.encoder = new EntityListSource(eventEncoder);
        batchQueue = new JsonListSerializer<>(EventToJsonMapper.instance, JsonToEventMapper.instance, ConfigHolder.batchStorageSettings());
        pendingBatch = new ListEqualityComparator<>();
    }


    /**
     * Returns the same instance on every call, so all callers share it.
     */
    @Override
    public final Accumulator createStorage() {
        return this.pendingBatch;
    }


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return batchQueue;
    }

    @Override
    public final Responder getSender() {
        return encoder;
    }

    // rethrows checked JSON exceptions from the mapper callbacks unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so either case yields a
     * null half instead of getString throwing.
     */
    public static final class JsonToEventMapper extends Lambda implements Function1<JSONObject, StringPair> {

        public static final JsonToEventMapper instance;

        public JsonToEventMapper() {
            super(1);
        }

        @Override
        public final StringPair invoke(JSONObject json) {
            try {
                String birthLocation = CryptoNames.firstName;

                String deviceEntropy = CryptoNames.secondName;

                String first;
                if (!json.isNull(birthLocation)) {
                    first = json.getString(birthLocation);
                } else {
                    first = null;
                }

                String second;
                if (!json.isNull(deviceEntropy)) {
                    second = json.getString(deviceEntropy);
                } else {
                    second = null;
                }

                return new StringPair(first, second);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        static {
            JsonToEventMapper mapper = new JsonToEventMapper();
            instance = mapper;
        }
    }

    /**
     * Omits a null half rather than writing JSON null; JsonToEventMapper reads an absent key back
     * as null, so a pair round-trips unchanged.
     */
    public static final class EventToJsonMapper extends Lambda implements Function1<StringPair, JSONObject> {

        public static final EventToJsonMapper instance;

        public EventToJsonMapper() {
            super(1);
        }


        @Override
        public final JSONObject invoke(StringPair eventPair) {
            try {
                String birthLocation = CryptoNames.firstName;
                String deviceEntropy = CryptoNames.secondName;
                JSONObject json = new JSONObject();

                String value = eventPair.birthLocation;
                if (value != null) {
                    json.put(birthLocation, value);
                }

                value = eventPair.deviceEntropy;
                if (value != null) {
                    json.put(deviceEntropy, value);
                }

                return json;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        static {
            EventToJsonMapper mapper = new EventToJsonMapper();
            instance = mapper;
        }
    }
}

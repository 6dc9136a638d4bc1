package com.alvotia.internal;

/**
 * Collector of EventRecord values, backed by a TimingCollector and
 * stored as JSON through a JsonCodec.
 */
public final class LocationProvider3 implements Collector<EventRecord> {
    public final TimingCollector collector;
    public final JsonCodec<EventRecord> codec;

    public LocationProvider3(TimeUtils timeUtils) {
        this.collector = new TimingCollector(timeUtils);
        // LocationSerializer and LocationParser must agree: the parser requires the start, end and
        // session fields the serializer writes.
        this.codec = new JsonCodec<EventRecord>(LocationSerializer.INSTANCE, LocationParser.INSTANCE);
    }

    @Override
    public Comparator2<EventRecord> createStorage() {
        // A new comparator on every call.
        return new NotEqualComparator<EventRecord>();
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
    public Responder getSender() {
        return this.collector;
    }
}

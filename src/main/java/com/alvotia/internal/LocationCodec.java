package com.alvotia.internal;

public final class LocationCodec implements Collector<LongPair2> {
    public final PermissionCollector converter;
    public final JsonCodec<LongPair2> codecHolder;

    public LocationCodec(PackageInfoProvider collector, PermissionChecker checker) {
        this.converter = new PermissionCollector(collector, checker);
        this.codecHolder = new JsonCodec<>(LocationEncoder.INSTANCE, LocationDecoder.INSTANCE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Accumulator<LongPair2> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codecHolder;
    }

    @Override
    public Responder getSender() {
        return this.converter;
    }
}

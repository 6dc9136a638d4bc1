package com.alvotia.internal;

public final class DeviceStateProvider2 implements Collector<ReportPayload> {
    public final JsonCodec<ReportPayload> cache;
    public final SystemInfoProvider fetcher;

    public DeviceStateProvider2(NfcInfo nfcInfo) {
        this.fetcher = new SystemInfoProvider(nfcInfo);
        this.cache = new JsonCodec<>(DeviceStateEncoder.INSTANCE, DeviceStateParser.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.cache;
    }

    @Override
    public final Responder getSender() {
        return this.fetcher;
    }

    @Override
    public final Accumulator<ReportPayload> createStorage() {
        return new NotEqualComparator<>();
    }
}

package com.alvotia.internal;

/**
 * Collector of AppSettings values, backed by a TelephonyInfoProvider and
 * stored as JSON through a JsonCodec.
 */
public final class ConfigProvider implements Collector<AppSettings> {
    public final TelephonyInfoProvider telephonyInfo;
    public final JsonCodec<AppSettings> codec;

    public ConfigProvider(TelephonyCollector telephonyCollector) {
        this.telephonyInfo = new TelephonyInfoProvider(telephonyCollector);
        this.codec = new JsonCodec<AppSettings>(ConfigConverter.INSTANCE, ConfigParser.INSTANCE);
    }

    @Override
    public Comparator2<AppSettings> createStorage() {
        return new NotEqualComparator<AppSettings>();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled; no setting turns this collector off.
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public Responder getSender() {
        return this.telephonyInfo;
    }
}

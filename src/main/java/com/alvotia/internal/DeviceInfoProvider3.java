package com.alvotia.internal;

/**
 * Collector of ListFlagHolder values, backed by a SubsetListTask and
 * stored as JSON through a JsonCodec.
 */
public final class DeviceInfoProvider3 implements Collector<ListFlagHolder> {
    public final SubsetListTask subsetTask;
    public final JsonCodec<ListFlagHolder> codec;

    public DeviceInfoProvider3(JsonConfig config, PackageScanner scanner) {
        this.subsetTask = new SubsetListTask(config, scanner);
        // Writes through DeviceInfoConverter and reads through DeviceInfoParser; both must agree
        // on JsonMapper's keys.
        this.codec = new JsonCodec<ListFlagHolder>(DeviceInfoConverter.INSTANCE, DeviceInfoParser.INSTANCE);
    }

    @Override
    public Comparator2<ListFlagHolder> createStorage() {
        // A new comparator on every call.
        return new NotEqualComparator<ListFlagHolder>();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled.
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public Responder getSender() {
        return this.subsetTask;
    }
}

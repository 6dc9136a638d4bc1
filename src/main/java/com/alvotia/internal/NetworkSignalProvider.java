package com.alvotia.internal;

import java.util.List;

/**
 * Collector for cell info records: ListQueryTask fetches them, a JSON list serializer stores them,
 * and a SignatureMatcher accumulates them.
 */
public final class NetworkSignalProvider implements Collector<List<? extends CellInfoRecord>> {
    public final SignatureMatcher collector;
    public final ListQueryTask source;
    public final JsonListSerializer<CellInfoRecord> cache = new JsonListSerializer<>(SignalSerializer.INSTANCE, SignalParser.INSTANCE, StringRegistry.getKey());

    public NetworkSignalProvider(EventManager cache, TelephonyCollector source, RemoteFlag permissionChecker) {
        this.source = new ListQueryTask(cache, source, permissionChecker);
        this.collector = new SignatureMatcher();
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.cache;
    }

    @Override
    public final Responder getSender() {
        return this.source;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Accumulator createStorage() {
        // Every call returns the same SignatureMatcher instance. NotEqualComparator-based
        // collectors build a new one each time.
        return this.collector;
    }
}

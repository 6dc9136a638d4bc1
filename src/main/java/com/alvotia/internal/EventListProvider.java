package com.alvotia.internal;

import java.util.List;

/**
 * Collector of SuiteContext lists, backed by an AppListProvider and
 * stored as JSON through a JsonListSerializer.
 */
public final class EventListProvider implements Collector<List<? extends SuiteContext>> {
    public final AppListProvider appList;
    public final JsonListSerializer<SuiteContext> serializer;
    public final ListEqualityComparator<SuiteContext> comparator;

    public EventListProvider(DiffCalculator diffCalculator) {
        this.appList = new AppListProvider(diffCalculator);
        // Items are written by EventItemSerializer and read back by EventItemParser, so the two
        // must use the same keys.
        this.serializer = new JsonListSerializer<SuiteContext>(EventItemSerializer.INSTANCE, EventItemParser.INSTANCE, StringRegistry.getKey());
        // One comparator is created here and returned by every createStorage call.
        this.comparator = new ListEqualityComparator<SuiteContext>();
    }

    @Override
    public Comparator2 createStorage() {
        return this.comparator;
    }

    @Override
    public boolean isEnabled() {
        // Always enabled.
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.serializer;
    }

    @Override
    public Responder getSender() {
        return this.appList;
    }
}

package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;


public final class StringSets {
    /**
     * The set must not contain null, because toLowerCase on a null element throws.
     */
    public static final Set<String> lowercaseAll(Set<String> set) {
        Collection
                collection = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator iterator = set.iterator();
        String value;
        while (iterator.hasNext()) {
            value = (String) iterator.next();
            // Locale.ROOT keeps the result independent of the device locale. Under a Turkish
            // default, "I" would otherwise lower to a dotless i.
            collection.add(value.toLowerCase(Locale.ROOT));
        }

        // Values that differ only in case collapse into one, so {"A", "a"} becomes {"a"}.
        return CollectionsKt.toSet(collection);
    }
}

/*
 * Marker that holds a list of TimedKey entries and a PendingRunner callback, and answers whether
 * any entry's key equals a given name.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NameMatcher implements Marker {

    public final List<TimedKey> entries;
    public final Function1<String, Unit> onName;

    public NameMatcher(ArrayList entries, PendingRunner runner) {
        this.entries = entries;
        this.onName = runner;
    }

    public final boolean containsName(String name) {
        List<TimedKey> list = (List<TimedKey>) entries;
        // Returns early on an empty list. Otherwise a linear scan returns on the first equal key,
        // and Intrinsics.areEqual treats two nulls as equal.
        if (list instanceof Collection && list.isEmpty()) {
            return false;
        }
        for (TimedKey entry : list) {
            if (Intrinsics.areEqual(entry.key, name)) {
                return true;
            }
        }
        return false;
    }
}

package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.sh6;
import unnamed.ss2;
import unnamed.xz1;

public final class NameMatcher implements Marker {

    public final List<TimedKey> entries;
    public final xz1<String, sh6> onName;

    public NameMatcher(ArrayList entries, PendingRunner runner) {
        this.entries = entries;
        this.onName = runner;
    }

    public final boolean containsName(String name) {
        List<TimedKey> list = (List<TimedKey>) entries;
        if (list instanceof Collection && list.isEmpty()) {
            return false;
        }
        for (TimedKey entry : list) {
            if (ss2.c(entry.key, name)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Exposes a list of two names, built by NameRegistryLazy on first access and then cached in a
 * shared static lazy.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.List;

public final class NameRegistry {
    public static final NameRegistry instance;
    public static final Lazy namesLazy;

    static {
        instance = new NameRegistry();
        namesLazy = LazyKt.lazy(NameRegistryLazy.instance);
    }

    public List<String> getNames() {
        return (List) namesLazy.getValue();
    }
}

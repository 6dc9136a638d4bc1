package com.alvotia.internal;

import java.util.List;

import unnamed.r53;
import unnamed.t43;

public final class NameRegistry {
    public static final NameRegistry instance;
    public static final t43 namesLazy;

    static {
        instance = new NameRegistry();
        namesLazy = r53.a(NameRegistryLazy.instance);
    }

    /**
     * Returns the event table name followed by the auxiliary name, as built by NameRegistryLazy.
     */
    public List<String> getNames() {
        return (List) namesLazy.getValue();
    }
}

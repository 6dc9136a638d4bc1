package com.alvotia.internal;

import java.util.List;

import unnamed.ck0;
import unnamed.g43;
import unnamed.vz1;

public final class NameRegistryLazy extends g43 implements vz1 {
    public static final NameRegistryLazy instance = new NameRegistryLazy();

    public NameRegistryLazy() {
        super(0);
    }

    @Override // unnamed.vz1
    public Object invoke() {
        String name1 = (String) com.alvotia.internal.ConfigHolder.eventTableName.getValue();
        String name2 = (String) com.alvotia.internal.ConfigHolder.auxiliaryName.getValue();
        // The order is fixed, table name first. EventTable reads the same config entry for its
        // table name, so both always agree.
        List names = ck0.o(new String[]{name1, name2});
        return names;
    }
}

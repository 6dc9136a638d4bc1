/*
 * Builds the two-element name list for NameRegistry from ConfigHolder's eventTableName and
 * auxiliaryName, in that order.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class NameRegistryLazy extends Lambda implements Function0 {
    public static final NameRegistryLazy instance = new NameRegistryLazy();

    public NameRegistryLazy() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        String name1 = (String) com.alvotia.internal.ConfigHolder.eventTableName.getValue();
        String name2 = (String) com.alvotia.internal.ConfigHolder.auxiliaryName.getValue();
        // listOf over an array gives a fixed-size list, so callers of getNames cannot add or
        // remove entries.
        List names = CollectionsKt.listOf(new String[]{name1, name2});
        return names;
    }
}

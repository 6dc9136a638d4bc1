/*
 * Singleton zero-argument function that builds a list of twenty-one strings, each read from its
 * own lazy value in StringRegistry. It is the initializer behind PackageLists.packageNames, so
 * these reads happen once, when that list is first requested.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;


public final class PackageListProvider extends Lambda implements Function0 {
    public static final PackageListProvider INSTANCE = new PackageListProvider();

    public PackageListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading each value forces that registry entry's own lazy initializer if it has not run
        // yet. The list keeps the entries' numbered order, so position 0 holds entry 1 and
        // position 20 holds entry 21.
        return CollectionsKt.listOf(new String[]{(String) StringRegistry.packageListEntry1.getValue(), (String) StringRegistry.packageListEntry2.getValue(), (String) StringRegistry.packageListEntry3.getValue(), (String) StringRegistry.packageListEntry4.getValue(), (String) StringRegistry.packageListEntry5.getValue(), (String) StringRegistry.packageListEntry6.getValue(), (String) StringRegistry.packageListEntry7.getValue(), (String) StringRegistry.packageListEntry8.getValue(), (String) StringRegistry.packageListEntry9.getValue(), (String) StringRegistry.packageListEntry10.getValue(), (String) StringRegistry.packageListEntry11.getValue(), (String) StringRegistry.packageListEntry12.getValue(), (String) StringRegistry.packageListEntry13.getValue(), (String) StringRegistry.packageListEntry14.getValue(), (String) StringRegistry.packageListEntry15.getValue(), (String) StringRegistry.packageListEntry16.getValue(), (String) StringRegistry.packageListEntry17.getValue(), (String) StringRegistry.packageListEntry18.getValue(), (String) StringRegistry.packageListEntry19.getValue(), (String) StringRegistry.packageListEntry20.getValue(), (String) StringRegistry.packageListEntry21.getValue()});
    }
}

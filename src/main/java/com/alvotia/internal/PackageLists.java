/*
 * Three keys are read eagerly from StringRegistry when the class loads. The string list from
 * PackageListProvider is built on the first getPackageList call and the same list is returned
 * afterwards.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.List;


public final class PackageLists {
    public static final PackageLists INSTANCE = new PackageLists();
    public static final String keyOne = (String) StringRegistry.keyOne.getValue();
    public static final String keyTwo = (String) StringRegistry.keyTwo.getValue();
    public static final String keyThree = (String) StringRegistry.keyThree.getValue();
    public static final Lazy packageNames = LazyKt.lazy(PackageListProvider.INSTANCE);

    public final List<String> getPackageList() {
        return (List) packageNames.getValue();
    }
}

package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * All keys and lists are read from StringRegistry when the class is first initialized. A throw
 * there fails the class initialization.
 */
public final class ConfigKeys {
    public static final String manufacturerKey = (String) StringRegistry.manufacturerKey.getValue();
    public static final String modelKey = (String) StringRegistry.modelKey.getValue();
    public static final String brandKey = (String) StringRegistry.brandKey.getValue();
    public static final String productKey = (String) StringRegistry.productKey.getValue();
    public static final String hardwareKey = (String) StringRegistry.hardwareKey.getValue();
    public static final String versionKey = (String) StringRegistry.versionKey.getValue();
    public static final List<String> singleKeyList = CollectionsKt.listOf((String) StringRegistry.singleListKey.getValue());
    /**
     * Nine keys in a fixed order; code that reads them by position depends on that order.
     */
    public static final List<String> keyList = ArraysKt.asList(new String[]{(String) StringRegistry.firstListKey.getValue(), (String) StringRegistry.secondListKey.getValue(), (String) StringRegistry.thirdListKey.getValue(), (String) StringRegistry.fourthListKey.getValue(), (String) StringRegistry.fifthListKey.getValue(), (String) StringRegistry.sixthListKey.getValue(), (String) StringRegistry.seventhListKey.getValue(), (String) StringRegistry.eighthListKey.getValue(), (String) StringRegistry.ninthListKey.getValue()});
    public static final List<String> emptyList = CollectionsKt.emptyList();
    public final JsonConfig fingerprint;

    public ConfigKeys(JsonConfig fingerprint) {
        this.fingerprint = fingerprint;
    }
}

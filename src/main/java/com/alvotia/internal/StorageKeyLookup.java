package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageKeyLookup extends Lambda implements Function0 {
    public static final StorageKeyLookup INSTANCE = new StorageKeyLookup();

    public StorageKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.storageKeyName.getValue();
    }
}

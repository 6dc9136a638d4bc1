package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class StorageKeyLookup extends LambdaBase implements VoidCallback {
    public static final StorageKeyLookup INSTANCE = new StorageKeyLookup();

    public StorageKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.storageKeyName.getValue();
    }
}

package com.alvotia.internal;

public final class StorageKeys {

    public static final String keyA = (String) StringRegistry.storageKeyA.getValue();
    public static final String keyB = (String) StringRegistry.storageKeyB.getValue();
    public static final String keyC = (String) StringRegistry.storageKeyC.getValue();
    public static final String keyD = (String) StringRegistry.storageKeyD.getValue();
    public static final String keyE = (String) StringRegistry.storageKeyE.getValue();
    public static final String keyF = (String) StringRegistry.storageKeyF.getValue();
    public static final String keyG = (String) StringRegistry.storageKeyG.getValue();
}

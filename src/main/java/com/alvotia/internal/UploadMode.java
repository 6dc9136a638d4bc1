package com.alvotia.internal;

public enum UploadMode {
    BULK((String) StringRegistry.bulkUploadKey.getValue()),
    REALTIME((String) StringRegistry.realtimeUploadKey.getValue());

    public final String value;

    UploadMode(String value) {
        this.value = value;
    }
}

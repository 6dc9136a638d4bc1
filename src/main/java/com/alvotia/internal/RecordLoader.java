package com.alvotia.internal;

public final class RecordLoader {

    public static final String cacheKey = (String) StringRegistry.recordKey.getValue();

    public static TimedJsonRecord loadRecord() {
        // Whatever readJsonValue returns for cacheKey is cast to TimedJsonRecord.
        return (TimedJsonRecord) EncryptedPrefs.readObject(CacheRecordDeserializer.INSTANCE, cacheKey);
    }
}

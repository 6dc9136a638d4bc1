package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of longs in encrypted preferences. Every read and write is posted to the executor.
 */
public final class TimestampStore {
    public static final String storageKey = ConfigHolder.timestampStoreKey();
    public final HandlerScheduler executor;

    public TimestampStore(HandlerExecutor handlerExecutor) {
        this.executor = handlerExecutor;
    }

    public final void drain(SessionSender sessionSender) {
        this.executor.post(() -> {
            drainTo(this, sessionSender);
        });
    }

    public static final void drainTo(TimestampStore timestampStore, Function1 sessionSender) {
        String key = storageKey;
        // The values are read and then cleared before handing off, so each value is delivered at
        // most once. If the sender fails, those values are gone.
        LongListHolder longListHolder = (LongListHolder) EncryptedPrefs.readObject(LongListResponseParser.INSTANCE, key);
        EncryptedPrefs.putObject(key, null, IdListJsonSerializer.INSTANCE);
        // The sender receives null when nothing was stored.
        sessionSender.invoke(longListHolder != null ? longListHolder.values : null);
    }

    public final void append(long timestamp) {
        this.executor.post(() -> {
            appendTo(this, timestamp);
        });
    }

    public static final void appendTo(TimestampStore timestampStore, long timestamp) {
        String key = storageKey;
        LongListHolder longListHolder = (LongListHolder) EncryptedPrefs.readObject(LongListResponseParser.INSTANCE, key);
        // Read-modify-write. A missing holder or a null list starts a new list. Example: stored
        // [5, 9] and append(12) writes [5, 9, 12].
        List list = new ArrayList<>();
        if (longListHolder != null) {
            List<Long> values = longListHolder.values;
            // Appends go to a mutable copy, and the stored value is replaced only by the write
            // below.
            if (values == null || (list = CollectionsKt.toMutableList(values)) == null) {
                list = new ArrayList<>();
            }
        }
        list.add(Long.valueOf(timestamp));
        EncryptedPrefs.putObject(key, new LongListHolder(list), IdListJsonSerializer.INSTANCE);
    }
}

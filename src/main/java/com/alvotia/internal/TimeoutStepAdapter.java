/*
 * Function reference that routes a boolean to a DataCollector. True adds one to a timeout count
 * kept in EncryptedPrefs and resets the collector, while false calls upload with a null argument.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeoutStepAdapter extends FunctionReferenceImpl implements Function1 {
    public TimeoutStepAdapter(Object receiver) {
        super(1, receiver, DataCollector.class, "onTimeoutStep", "onTimeoutStep(Z)V", 0);
    }

    public Object invoke(Object value) {
        boolean isTimeout = (Boolean) value;
        DataCollector collector = (DataCollector) this.receiver;
        if (isTimeout) {
            collector.getClass();
            String prefs = EncryptedPrefs.prefsName;
            String key = DataCollector.TIMEOUT_COUNT_KEY;
            Long count = EncryptedPrefs.readLong(key);
            // A missing count is treated as 0, so the first timeout stores 1, and a stored 4
            // becomes 5.
            EncryptedPrefs.writeValue(key, Long.valueOf((count != null ? count.longValue() : 0L) + 1));
            // The reset happens after the count is written, so the new count is already saved when
            // the collector resets.
            collector.reset();
        } else {
            collector.upload(null);
        }
        return Unit.INSTANCE;
    }
}

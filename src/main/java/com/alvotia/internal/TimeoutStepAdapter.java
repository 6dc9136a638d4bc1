package com.alvotia.internal;

import unnamed.FunctionReferenceAdapter;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class TimeoutStepAdapter extends FunctionReferenceAdapter implements UnaryFunction {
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
            EncryptedPrefs.writeValue(key, Long.valueOf((count != null ? count.longValue() : 0L) + 1));
            collector.reset();
        } else {
            collector.upload(null);
        }
        return UnitObject.INSTANCE;
    }
}

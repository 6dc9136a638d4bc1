/*
 * DeferredResult for AlvotiaRequestData that counts failed waits: each time await returns a
 * failure, a counter stored in EncryptedPrefs under ConstantsHolder.configKey is incremented.
 */
package com.alvotia.internal;

import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

public final class RequestDataProvider2 extends DeferredResult<AlvotiaRequestData> {

    public RequestDataProvider2() {
        super("requestData", RequestDataProvider.INSTANCE);
    }

    @Override
    public final Object await(long timeoutMs) throws InterruptedException {
        Object result = super.await(timeoutMs);
        if (Results.isFailure(result)) {
            // Locking on ConstantsHolder.INSTANCE keeps the read, increment and write as one step
            // with respect to other code holding the same lock.
            synchronized(ConstantsHolder.INSTANCE) {
                String fileKey = ConstantsHolder.configKey;
                Integer currentValue;
                try {
                    String storedValue = EncryptedPrefs.readDecrypted(fileKey);
                    currentValue = storedValue != null ? Integer.valueOf(Integer.parseInt(storedValue)) : null;
                } catch (Throwable error) {
                    EncryptedPrefs.removeKey(fileKey);
                    currentValue = null;
                }

                int current = currentValue != null ? currentValue : 0;
                EncryptedPrefs.writeValue(ConstantsHolder.configKey, Integer.valueOf(current + 1));
            }
        }

        // The original result is returned unchanged, failure included.
        return result;
    }
}

package com.alvotia.internal;

import unnamed.Results;

public final class RequestTokenCounter extends DeferredResult<String> {
    public RequestTokenCounter() {
        super("requestToken", RequestTokenProvider.instance);
    }

    @Override
    public final Object await(long delay) throws InterruptedException {
        Object result = super.await(delay);
        if (Results.isFailure(result)) {
            synchronized (KeyHolder.INSTANCE) {
                Integer count = null;
                try {
                    String raw = EncryptedPrefs.readDecrypted(KeyHolder.key);
                    count = raw != null ? Integer.parseInt(raw) : null;
                } catch (Throwable ignored) {
                    EncryptedPrefs.removeKey(KeyHolder.key);
                }
                int next = count != null ? count : 0;
                next++;
                EncryptedPrefs.writeValue(KeyHolder.key, Integer.valueOf(next));
            }
        }
        return result;
    }
}

package com.alvotia.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

import unnamed.cx4;
import unnamed.f65;
import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;

/**
 * Stores the result first and then releases the latch, so the waiting thread finds the reference
 * filled once await returns.
 */
public final class LatchReleaser extends g43 implements xz1 {

    @NonNull
    public final cx4 result;
    @NonNull
    public final CountDownLatch latch;

    public LatchReleaser(@NonNull final cx4 result, @NonNull final CountDownLatch latch) {
        super(1);
        this.result = result;
        this.latch = latch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(@NonNull final Object p1) {
        Object result = ((f65) p1).i();
        result = f65.a(result);
        this.result.a = result;
        // If the waiter has already timed out, this result is stored but never read.
        this.latch.countDown();
        return sh6.a;
    }
}

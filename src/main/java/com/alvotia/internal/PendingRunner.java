package com.alvotia.internal;

import java.util.ArrayList;

import unnamed.LambdaBase;
import unnamed.MutableListUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;
import unnamed.VoidCallback;

public final class PendingRunner extends LambdaBase implements UnaryFunction {
    public static final PendingRunner INSTANCE = new PendingRunner();

    public PendingRunner() {
        super(1);
    }

    public static void enqueue(final String profileId) {
        Pending.executor.post(() -> flushPending(profileId));
    }

    @Override
    public final Object invoke(Object o) {
        enqueue((String) o);
        return UnitObject.INSTANCE;
    }

    // Drops the entries for the profile and runs the waiting callbacks once nothing is pending.
    public static final void flushPending(String profileId) {
        ArrayList pending = Pending.pending;
        MutableListUtils.removeMatching(pending, new PendingMatcher(profileId));
        if (pending.isEmpty()) {
            for (VoidCallback callback : (ArrayList<VoidCallback>) Pending.callbacks) {
                try {
                    callback.invoke();
                } catch (Exception e) {
                }
            }

            Pending.callbacks.clear();
        }
    }
}

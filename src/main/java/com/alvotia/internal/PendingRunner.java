package com.alvotia.internal;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class PendingRunner extends Lambda implements Function1 {
    public static final PendingRunner INSTANCE = new PendingRunner();

    public PendingRunner() {
        super(1);
    }

    public static void enqueue(final String profileId) {
        JobManager.executor.post(() -> flushPending(profileId));
    }

    @Override
    public final Object invoke(Object o) {
        enqueue((String) o);
        return Unit.INSTANCE;
    }

    // Drops the entries for the profile and runs the waiting callbacks once nothing is pending.
    public static final void flushPending(String profileId) {
        ArrayList pending = JobManager.activeEntries;
        CollectionsKt.removeAll(pending, new PendingMatcher(profileId));
        if (pending.isEmpty()) {
            for (Function0 callback : (ArrayList<Function0>) JobManager.pendingCallbacks) {
                try {
                    callback.invoke();
                } catch (Exception e) {
                }
            }

            JobManager.pendingCallbacks.clear();
        }
    }
}

package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.os.SystemClock;

public final class SyncStateCheck extends Lambda implements Function1 {
    public final SyncController syncController;

    public SyncStateCheck(SyncController controller) {
        super(1);
        syncController = controller;
    }

    @Override
    public final Object invoke(Object o) {
        NameMatcher names = (NameMatcher) o;
        LifecycleState currentState = syncController.state;
        currentState.getClass();
        boolean canSend = currentState != LifecycleState.STOPPED;
        if (!canSend || !names.containsName(SyncController.KEY_SECONDARY)) {
            Function1<String, Unit> callback = names.onName;
            callback.invoke(SyncController.KEY_SECONDARY);
            return Unit.INSTANCE;
        }

        SyncController controller = syncController;
        controller.config.getClass();
        TimedJsonRecord record = RecordLoader.loadRecord();
        boolean needsSync = true;
        if (record != null) {
            controller.clock.getClass();
            long now = SystemClock.elapsedRealtime();
            long then = record.firstTime;
            boolean tooSoon = now - then < SyncController.ONE_DAY_MILLIS;
            boolean beforeThen = now < then;
            // Sync again once the interval has passed or the clock went backwards
            needsSync = !tooSoon || beforeThen;
        }

        if (needsSync) {
            SyncController controller2 = syncController;
            Function1<String, Unit> nameCallback = names.onName;
            ProfileRequester scheduler = controller2.scheduler;
            controller2.config.getClass();
            scheduler.sendProfileRequest(
                    RecordLoader.loadRecord(),
                    new ResponseHandler(controller2, nameCallback),
                    new ListenerInvoker(controller2, nameCallback)
            );
        } else {
            Function1<String, Unit> callback = names.onName;
            callback.invoke(SyncController.KEY_SECONDARY);
        }

        return Unit.INSTANCE;
    }
}

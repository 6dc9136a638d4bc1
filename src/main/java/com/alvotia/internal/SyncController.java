package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Requests a new profile at most once a day, and checks whether one is due each time it starts.
 */
public final class SyncController implements SignalCollector {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    /**
     * Both key names are read from ConfigHolder once, when the class loads.
     */
    public static final String KEY_PRIMARY = (String)ConfigHolder.primaryKeyName.getValue();
    public static final String KEY_SECONDARY = (String)ConfigHolder.secondaryKeyName.getValue();
    public final RecordLoader config;
    public final ProfileRequester scheduler;
    public final JsonConfig store;
    public final HandlerScheduler timer;
    public final TimeUtils clock;
    public final EventBus eventBus;
    public final List<Listener> listeners;
    public LifecycleState state;
    public final EventSubscription<NameMatcher> monitor;

    public SyncController(RecordLoader config, ProfileRequester scheduler, JsonConfig store, HandlerExecutor executor, TimeUtils clock, EventBus eventBus, List listeners) {
        this.config = config;
        this.scheduler = scheduler;
        this.store = store;
        this.timer = executor;
        this.clock = clock;
        this.eventBus = eventBus;
        this.listeners = listeners;
        this.state = LifecycleState.IDLE;
        // SyncStateCheck receives this instance while the constructor is still running, after
        // every field has been assigned.
        this.monitor = new EventSubscription<>(SyncController.KEY_PRIMARY, this.getSnapshot(), new SyncStateCheck(this));
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.timer;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
        // Schedules KEY_SECONDARY to run one day from now.
        TimedKey timedKey = new TimedKey(SyncController.KEY_SECONDARY, SyncController.ONE_DAY_MILLIS, null);
        JobManager.enqueueEntry(timedKey);
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
        // The state is set before the check runs, so the check sees STARTED.
        StateTransitions.tryTransition(this, () -> checkAndRun(this));
    }

    @Override
    public final void registerCallback(Function0<Unit> callback) {
        // The callback runs synchronously, after the state has changed.
        this.state = LifecycleState.STOPPED;
        callback.invoke();
    }

    // Requests a new profile when there is no record, it is a day old, or the clock went backwards.
    public static final void checkAndRun(SyncController controller) {
        controller.eventBus.unsubscribe(NameMatcher.class, controller.monitor);
        // The getClass() calls only raise a NullPointerException if the field is null. loadRecord
        // itself is static.
        controller.config.getClass();
        TimedJsonRecord record = RecordLoader.loadRecord();
        boolean needsRefresh = true;
        if(record != null) {
            controller.clock.getClass();
            // elapsedRealtime counts from boot. After a reboot, now can be smaller than firstTime.
            long now = SystemClock.elapsedRealtime();
            // For example, with firstTime at 90,000,000 and now at 5,000 after a reboot, the
            // difference is negative and under one day. now < firstTime still triggers a refresh.
            if(now - record.firstTime < SyncController.ONE_DAY_MILLIS) {
                needsRefresh = now < record.firstTime ? true : false;
            }
        }
        if(needsRefresh) {
            ProfileRequester requester = controller.scheduler;
            controller.config.getClass();
            // The record is loaded again here, so the request carries the latest stored copy
            // rather than the one checked above.
            requester.sendProfileRequest(RecordLoader.loadRecord(), new ResponseHandler(controller, null), new ListenerInvoker(controller, null));
        }
    }
}

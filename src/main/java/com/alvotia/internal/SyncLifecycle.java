package com.alvotia.internal;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


public final class SyncLifecycle implements SignalCollector {

    public static final String installIdKey = (String) StringRegistry.installIdKey.getValue();

    /**
     * Default interval of the time-based check, used unless the
     * stored configuration holds another value.
     */
    public static final long SESSION_TIMEOUT_MS = TimeUnit.HOURS.toMillis(8);

    /**
     * Interval of the daily check.
     */
    public static final long DAILY_PERIOD_MS = TimeUnit.DAYS.toMillis(1);

    public static final String workerTag = (String) StringRegistry.workerTag.getValue();
    public static final String hourlyKey = (String) StringRegistry.hourlyKey.getValue();
    public static final String dailyKey = (String) StringRegistry.dailyKey.getValue();
    public final JsonConfig context;
    public final EventBus eventBus;
    public final HandlerScheduler configStore;
    public final EventSubscription<NameMatcher> hourlyTrigger;
    public final EventSubscription<IntKey> dailyTrigger;
    public LifecycleState state;
    public final Map<String, List<Function1<String, Unit>>> subscribers;

    public SyncLifecycle(JsonConfig context, HandlerExecutor rootCorrelator, EventBus eventBus) {
        this.context = context;
        this.configStore = rootCorrelator;
        this.eventBus = eventBus;
        this.state = LifecycleState.IDLE;
        this.subscribers = MapsKt.mapOf(TuplesKt.to(hourlyKey, new ArrayList<>()), TuplesKt.to(dailyKey, new ArrayList<>()));
        this.hourlyTrigger = new EventSubscription<>(workerTag, this.getSnapshot(), new SubscriptionHandler(this));
        this.dailyTrigger = new EventSubscription<>(workerTag, this.getSnapshot(), new ListenerDispatcher(this));
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.configStore;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
        this.eventBus.unsubscribe(NameMatcher.class, this.hourlyTrigger);
        this.eventBus.unsubscribe(IntKey.class, this.dailyTrigger);
        long timeoutMs = this.context.getLong(installIdKey, SESSION_TIMEOUT_MS);
        JobManager.enqueueEntry(new TimedKey(hourlyKey, timeoutMs, null));
        JobManager.enqueueEntry(new TimedKey(dailyKey, DAILY_PERIOD_MS, null));
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
    }

    @Override
    public final void registerCallback(Function0<Unit> callback) {
        this.state = LifecycleState.STOPPED;
        callback.invoke();
    }
}

/*
 * Ties a location-runtime event to a remote flag for as long as the collector is active. start()
 * marks the state STARTED and, through StateTransitions.tryTransition, adds one listener to the
 * flag. Each flag change then publishes a LOCATION_RUNTIME_STATE_CHANGE event on the bus.
 * registerCallback removes that listener, sets STOPPED and runs the caller's function, and stop()
 * only sets CREATED.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationStateHandler implements SignalCollector {
    public final HandlerScheduler handler;
    public LifecycleState state;
    public final RemoteFlag flag;
    public final RemoteFlag.FlagListener listener;
    public final EventBus bus;

    public LocationStateHandler(HandlerExecutor handlerExecutor, EventBus eventBus, RemoteFlag flag) {
        super();
        this.handler = handlerExecutor;
        this.bus = eventBus;
        this.flag = flag;
        this.state = LifecycleState.IDLE;
        // One listener instance is built here so that the same object is added in subscribeFlag
        // and removed in finishStop.
        this.listener = value -> onFlagChanged(this, value);
    }

    @Override // com.alvotia.internal.SignalCollector
    public HandlerScheduler getSnapshot() {
        return this.handler;
    }

    @Override // com.alvotia.internal.SignalCollector
    public LifecycleState getConfig() {
        return this.state;
    }

    public void setState(LifecycleState state) {
        this.state = state;
    }

    public void scheduleRuntimeNotify() {
        StateTransitions.tryTransition(this, () -> notifyRuntimeStateChanged(this));
    }

    @Override
    public void start() {
        this.state = LifecycleState.STARTED;
        StateTransitions.tryTransition(this, () -> subscribeFlag(this));
    }

    @Override
    public void stop() {
        this.state = LifecycleState.CREATED;
    }

    @Override
    public void registerCallback(Function0<Unit> callback) {
        StateTransitions.tryTransition(this, () -> finishStop(this, callback));
    }

    public static void onFlagChanged(LocationStateHandler stateHandler, boolean flagValue) {
        // The flag value is ignored; any change only triggers a notification.
        stateHandler.scheduleRuntimeNotify();
    }

    public static void subscribeFlag(LocationStateHandler stateHandler) {
        RemoteFlag flag = stateHandler.flag;
        RemoteFlag.FlagListener listener = stateHandler.listener;
        flag.listeners.add(listener);
    }

    public static void finishStop(LocationStateHandler stateHandler, Function0 voidCallback) {
        RemoteFlag flag = stateHandler.flag;
        RemoteFlag.FlagListener listener = stateHandler.listener;
        // The listener is removed before the state becomes STOPPED, so the callback runs only
        // after no more flag events can arrive.
        flag.listeners.remove(listener);
        stateHandler.setState(LifecycleState.STOPPED);
        voidCallback.invoke();
    }

    public static void notifyRuntimeStateChanged(LocationStateHandler stateHandler) {
        // The event carries only its type, so listeners must read the current state themselves.
        stateHandler.bus.publish(new NetworkEvent(EventType.LOCATION_RUNTIME_STATE_CHANGE), false);
    }
}

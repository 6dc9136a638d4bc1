package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Hands out client tokens. When no token is stored, the callback is queued, a
 * token refresh event is published and the queued callbacks fail after a timeout.
 */
public final class SessionManager2 implements SignalCollector {
    public final HandlerScheduler scheduler;
    public final EventBus eventBus;
    public final EventMapper2 mapper;
    public final TimeUtils clock;
    public final JsonConfig config;

    public LifecycleState state;
    /**
     * Callbacks waiting for a token; emptied only when the timeout task runs failPendingCallbacks.
     */
    public final ArrayList pendingCallbacks;
    public CancellableRunnable pendingTask;
    public final EventSubscription<ScheduledRequest> subscription;

    public SessionManager2(
        HandlerScheduler scheduler,
        EventBus eventBus,
        EventMapper2 mapper,
        TimeUtils clock,
        JsonConfig config
    ) {
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.mapper = mapper;
        this.clock = clock;
        this.config = config;

        this.state = LifecycleState.IDLE;
        this.pendingCallbacks = new ArrayList();

        this.subscription = new EventSubscription<ScheduledRequest>(
            EVENT_NAME,
            getSnapshot(),
            new EventFlusher(this)
        );
    }

    @Override
    public HandlerScheduler getSnapshot() {
        return scheduler;
    }

    @Override
    public LifecycleState getConfig() {
        return state;
    }

    public CancellableRunnable createTask() {
        // The task fails every queued callback, not only the one whose request scheduled it.
        return new CancellableRunnable(() -> failPendingCallbacks(this));
    }

    @Override
    public void stop() {
        // Subscribes to ScheduledRequest events; registerCallback undoes this before stopping.
        state = LifecycleState.CREATED;
        eventBus.subscribe(ScheduledRequest.class, subscription);
    }

    @Override
    public void start() {
        state = LifecycleState.STARTED;
    }

    public final void setState(LifecycleState state) {
        this.state = state;
    }

    public static final void stopInternal(SessionManager2 s, Function0<Unit> vz) {
        s.setState(LifecycleState.STOPPED);
        vz.invoke();
    }

    /**
     * Requests a client token asynchronously.
     *
     * @param xz Callback receiving the result (success with token or failure).
     */
    public final void requestToken(
        Function1<? super Result<ClientProfile>, Unit> xz
    ) {
        // If the state refuses the request, the callback is answered at once with an
        // SdkStoppedException failure and nothing is queued.
        if (!StateTransitions.tryTransition(this, () -> handleTokenRequest(this, xz))) {
            ((Function1) xz).invoke(
                Results.constructorImpl(
                    Results.constructorImpl(
                        ResultKt.createFailure(new ErrorResponses.SdkStoppedException(TOKEN_SUBJECT))
                    )
                )
            );
        }
    }

    public static final void handleTokenRequest(SessionManager2 s, Function1 xz) {
        ClientProfile profile = (ClientProfile) EncryptedPrefs.readObject(
            JsonParserFunction.INSTANCE,
            TOKEN_SUBJECT
        );
        // A stored profile answers the callback directly; nothing is queued, published or
        // scheduled.
        if (profile != null) {
            xz.invoke(Results.constructorImpl(Results.constructorImpl(
                (ClientProfile) EncryptedPrefs.readObject(JsonParserFunction.INSTANCE, TOKEN_SUBJECT)
            )));
        } else {
            // Queued before the refresh event is published, so anything reacting to that event
            // finds this callback in the list.
            s.pendingCallbacks.add(xz);

            s.eventBus.publish(new NetworkEvent(EventType.TOKEN_REFRESH), false);
            // Each request without a token schedules its own timeout task; pendingTask keeps only
            // the latest.
            s.pendingTask = s.createTask();

            // Defaults to 20 seconds, 20000 ms, when the config has no value under TIMEOUT_KEY.
            long timeout = s.config.getLong(TIMEOUT_KEY, TOKEN_TIMEOUT_MILLIS);
            s.scheduler.postDelayed(timeout, s.pendingTask);
        }
    }

    @Override
    public void registerCallback(Function0<Unit> callback) {
        // Unsubscribes before the transition, so this happens even when tryTransition refuses the
        // stop.
        eventBus.unsubscribe(ScheduledRequest.class, subscription);
        StateTransitions.tryTransition(this, () -> stopInternal(this, callback));
    }

    public static final void failPendingCallbacks(SessionManager2 s) {
        // Callbacks must not request a token from here: adding to the list during this loop throws
        // ConcurrentModificationException.
        for (Function1 callback : (ArrayList<Function1>) s.pendingCallbacks) {
            callback.invoke(
                Results.constructorImpl(
                    Results.constructorImpl(
                        ResultKt.createFailure(new ErrorResponses.FetchTimeoutException(TOKEN_SUBJECT))
                    )
                )
            );
        }
        // Cleared after the loop, so each queued callback is failed exactly once.
        s.pendingCallbacks.clear();
    }

    public static final String EVENT_NAME = (String) StringRegistry.EVENT_NAME.getValue();
    public static final String TOKEN_SUBJECT = (String) StringRegistry.TOKEN_SUBJECT.getValue();
    public static final String STATE_KEY = (String) StringRegistry.STATE_KEY.getValue();
    public static final String TIMEOUT_KEY = (String) StringRegistry.TIMEOUT_KEY.getValue();
    public static final long TOKEN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);
}

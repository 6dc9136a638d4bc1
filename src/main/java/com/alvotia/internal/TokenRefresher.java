package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.concurrent.TimeUnit;


/**
 * Requests location data from the location provider and reports the last
 * received metrics, or a failure, through the supplied callback after a
 * configurable delay.
 */
public final class TokenRefresher implements Responder<LocationPair> {

    // Constants and initialization

    public static final String LOG_TAG;

    public static final String CONNECT_TIMEOUT_KEY;
    public static final String RETRY_DELAY_KEY;

    /**
     * Defaults apply when the settings hold no value: 15 s = 15000 ms before the result is
     * reported, and 5 s = 5000 ms before active is cleared.
     */
    public static final long TIMEOUT_MS;
    public static final long RETRY_MS;

    static {
        LOG_TAG = (String) ConfigHolder.logTag.getValue();
        CONNECT_TIMEOUT_KEY = (String) ConfigHolder.connectTimeoutKey.getValue();
        RETRY_DELAY_KEY = (String) ConfigHolder.retryDelayKey.getValue();
        TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);
        RETRY_MS = TimeUnit.SECONDS.toMillis(5);
    }

    // Properties and fields

    public final SessionStore sessionStore;
    public final JsonConfig settings;
    public final HandlerScheduler scheduler;
    public final LocationProvider2 eventBus;
    public final RemoteFlag networkMonitor;
    public final Lazy deviceIdLazy;

    public DeviceMetrics pendingResponse;
    public CancellableRunnable refreshJob;
    public CancellableRunnable timeoutJob;
    public boolean active;

    public TokenRefresher (
                JsonConfig settings,
                TaskExecutor scheduler,
                SessionStore sessionStore,
                LocationProvider2 eventBus,
                RemoteFlag networkMonitor
    ) {
        // Basic parameter assignment
        this.settings = settings;
        this.scheduler = scheduler;
        this.sessionStore = sessionStore;
        this.eventBus = eventBus;
        this.networkMonitor = networkMonitor;
        // Implementation details
        this.deviceIdLazy = LazyKt.lazy(ConfigGetter.instance);
        this.active = true;
    }

    // --------------------------------

    // Factory and scheduling helpers

    public final CancellableRunnable createRefreshTask () {
        // Clears the active flag when run
        return new CancellableRunnable(() -> {
            this.active = false;
        });
    }

    public final CancellableRunnable createDelayedResult(final Function1<? super Result<? extends ValueHolder<LocationPair>>, Unit> callback) {
        return new CancellableRunnable(() -> {
            // Reports whatever metrics are stored when the delay ends. If there are none, it
            // reports a FetchTimeoutException tagged with LOG_TAG.
            final DeviceMetrics metrics = this.pendingResponse;
            if (metrics != null) {
                final Object cached = Results.constructorImpl(createCachedPayload(this, metrics, 2));
                callback.invoke(Results.box(cached));
            } else {
                final Object timeoutError = Results.constructorImpl(ResultKt.createFailure(new CollectionFailure.FetchTimeoutException(LOG_TAG)));
                callback.invoke(Results.box(timeoutError));
            }
        });
    }

    // Bit 1 of the mask drops the metrics argument
    public static TaggedLocation createCachedPayload (
                TokenRefresher refresher,
                DeviceMetrics metrics,
                int mask
    ) {
        // The lowest bit discards the metrics. The 2 passed from createDelayedResult leaves it
        // clear, so the metrics are kept.
        if ((mask & 1) != 0) {
            metrics = null;
        }
        return metrics != null ? new TaggedLocation(LOG_TAG, new LocationPair(metrics, null)) : new TaggedLocation(LOG_TAG, null);
    }

    // --------------------------------

    // Interface implementations

    @Override
    public final String getName2 () {
        return (String) this.deviceIdLazy.getValue();
    }

    @Override
    public final void fetch (
                RequestContext requestContext,
                ResponseCallback callback
    ) {
        // All state resets and job assignments run on the scheduler's thread, not the caller's.
        this.scheduler.post(() -> {
            TokenRefresher self = this;
            Function1 completion = callback;

            // When disabled, the callback fails at once with CollectionDisabledException. No
            // request is made and no timer is scheduled.
            if (!this.networkMonitor.isEnabled()) {
                Object disabledResult = Results.constructorImpl(ResultKt.createFailure(new CollectionFailure.CollectionDisabledException(this.getName2())));
                completion.invoke(Results.box(disabledResult));
            } else {
                // The state is reset before the request, so the delayed result sees only metrics
                // stored after this point.
                self.active = true;
                self.pendingResponse = null;

                // The request is issued before either timer is scheduled.
                this.eventBus.requestLocation(new ConnectCallback(this, requestContext, callback));

                // Store references to background jobs
                self.refreshJob = createDelayedResult(completion);

                // Read timeout configuration from settings
                long timeoutMs = self.settings.getLong(
                    CONNECT_TIMEOUT_KEY,
                    TIMEOUT_MS
                );

                self.timeoutJob = createRefreshTask();

                // Read the delay for clearing the active flag
                long retryMs = self.settings.getLong(
                    RETRY_DELAY_KEY,
                    RETRY_MS
                );

                // Schedule delayed callback for response handling
                self.scheduler.postDelayed(timeoutMs, self.refreshJob);

                // Schedule the task that clears the active flag
                self.scheduler.postDelayed(retryMs, self.timeoutJob);
            }
        });
    }

    // --------------------------------
}

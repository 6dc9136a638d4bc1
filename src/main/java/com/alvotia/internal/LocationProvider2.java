package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import android.location.Location;

import java.util.concurrent.TimeUnit;

/**
 * Serves a cached fix when it passes the filters. Otherwise it asks the fused source and then the
 * gps and network providers, and it keeps a listener while started.
 */
public final class LocationProvider2 implements SignalCollector {
    public static final String cacheKey = ((String) ConfigHolder.cacheKey.getValue());
    public static final long shortTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public static final long longTimeoutMillis = TimeUnit.MINUTES.toMillis(3);
    /**
     * A fix with an accuracy radius above 200 m fails the accuracy filter; exactly 200 passes.
     */
    public static final float maxAccuracyMeters = 200.0f;
    public static final String gpsEnabledKey = ((String) ConfigHolder.gpsEnabledKey.getValue());
    public static final String networkEnabledKey = ((String) ConfigHolder.networkEnabledKey.getValue());
    public static final String accurateLocationKey = ((String) ConfigHolder.accurateLocationKey.getValue());
    /**
     * Counts the provider requests accepted for the current pendingCallback; it is reset to 0
     * before each fetch.
     */
    public int retryCount;
    public Function1<? super Result<DeviceMetrics>, Unit> pendingCallback;
    public final JsonConfig settings;
    public final HandlerScheduler scheduler;
    public final EventBus eventSink;
    public final EventManager logger;
    public final LocationProvider scanner;
    public final EmptyHolder locationCache;
    public final LocationManagerWrapper locationManager;
    public final TimeUtils locationParser;
    public LifecycleState state;
    public final LocationListenerGps locationListener;
    public final ResultCallback fixListener;

    public LocationProvider2(JsonConfig runtimeConfig, HandlerExecutor handlerExecutor, EventBus eventBus, EventManager errorHandler, LocationProvider locationProvider, EmptyHolder bundleStore, LocationManagerWrapper managerWrapper, TimeUtils timeUtils) {
        this.settings = runtimeConfig;
        this.scheduler = handlerExecutor;
        this.eventSink = eventBus;
        this.logger = errorHandler;
        this.scanner = locationProvider;
        this.locationCache = bundleStore;
        this.locationManager = managerWrapper;
        this.locationParser = timeUtils;
        this.state = LifecycleState.IDLE;
        this.locationListener = new LocationListenerGps(this);
        this.fixListener = new ResultCallback(this);
    }

    public static final boolean isLocationAccurate(LocationProvider2 locationProvider2, DeviceMetrics location) {
        return location.accuracy <= maxAccuracyMeters;
    }

    /**
     * Decodes the fix that saveLastKnownLocation stored under cacheKey.
     */
    public static DeviceMetrics readCachedLocation() {
        return (DeviceMetrics) EncryptedPrefs.readObject(LocationParser.INSTANCE, cacheKey);
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.scheduler;
    }

    @Override
    public final void stop() {
        // Sets CREATED, not STOPPED; only stopLocked sets STOPPED.
        this.state = LifecycleState.CREATED;
    }

    public final boolean requestFusedUpdates() {
        boolean accepted = false;
        try {
            accepted = this.scanner.requestLocationIfReady(this.fixListener);
        } catch (Throwable th) {
            this.logger.reportError(th, false);
        }
        return accepted;
    }

    public final boolean saveLastKnownLocation() {
        DeviceMetrics best = null;
        try {
            LocationManagerWrapper manager = this.locationManager;
            DeviceMetrics gpsLocation;
            if (manager.locationManager.isProviderEnabled("gps")) {
                try {
                    Location lastKnownLocation = manager.locationManager.getLastKnownLocation("gps");
                    if (lastKnownLocation != null) {
                        gpsLocation = manager.converter.convert(lastKnownLocation);
                    } else {
                        gpsLocation = null;
                    }
                } catch (Throwable th) {
                    manager.eventManager.reportError(th, false);
                    gpsLocation = null;
                }
            } else {
                gpsLocation = null;
            }
            LocationManagerWrapper manager2 = this.locationManager;
            DeviceMetrics networkLocation;
            if (manager2.locationManager.isProviderEnabled("network")) {
                try {
                    Location lastKnownLocation2 = manager2.locationManager.getLastKnownLocation("network");
                    if (lastKnownLocation2 != null) {
                        networkLocation = manager2.converter.convert(lastKnownLocation2);
                    } else {
                        networkLocation = null;
                    }
                } catch (Throwable th2) {
                    manager2.eventManager.reportError(th2, false);
                    networkLocation = null;
                }
            } else {
                networkLocation = null;
            }
            // Candidates are judged against the 10 s age window, with the changed-state flag set
            // to true.
            EventFilters filters = createRequest(false, true);
            boolean gpsValid = gpsLocation != null && LocationValidator.isValid(gpsLocation, filters);
            boolean networkValid = networkLocation != null && LocationValidator.isValid(networkLocation, filters);
            // Prefer the fix with the smaller accuracy radius
            if (gpsValid && networkValid) {
                // On equal accuracy the network fix wins.
                if (gpsLocation.accuracy < networkLocation.accuracy) {
                    best = gpsLocation;
                } else {
                    best = networkLocation;
                }
            } else if (gpsValid) {
                best = gpsLocation;
            } else if (networkValid) {
                best = networkLocation;
            }
        } catch (Throwable th3) {
            this.logger.reportError(th3, false);
        }
        // A mocked fix is never cached and makes the method return false.
        if (best != null && !best.mocked) {
            EncryptedPrefs.putObject(cacheKey, best, ResponseMapper2.INSTANCE);
            return true;
        }
        return false;
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
        // The state is STARTED before the transition is tried; fetchAndListen runs only if the
        // transition is allowed.
        StateTransitions.tryTransition(this, () -> fetchAndListen(this));
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    public final void requestLocation(Function1 connectCallback) {
        // If the transition is refused, the callback gets SdkStoppedException at once.
        if (!StateTransitions.tryTransition(this, () -> deliverLocation(this, connectCallback))) {
            connectCallback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new LocationErrors.SdkStoppedException(cacheKey)))));
        }
    }

    public static final void deliverLocation(LocationProvider2 locationProvider2, Function1 callback) {
        EventFilters filters = locationProvider2.createRequest(false, false);
        // The cache is read again for each check and again for delivery.
        if (readCachedLocation() != null && LocationValidator.isValid(readCachedLocation(), filters)) {
            callback.invoke(Results.box(Results.constructorImpl(readCachedLocation())));
        } else {
            locationProvider2.pendingCallback = callback;
            locationProvider2.retryCount = 0;
            // The fused source is asked first; gps and network are tried only when it does not
            // accept the request.
            if (locationProvider2.requestFusedUpdates()) {
                locationProvider2.retryCount++;
            } else {
                // Unless the settings say otherwise, gps is off and network is on.
                boolean gpsEnabled = locationProvider2.settings.getBoolean(gpsEnabledKey, false);
                boolean networkEnabled = locationProvider2.settings.getBoolean(networkEnabledKey, true);
                boolean gpsAccepted = gpsEnabled ? locationProvider2.requestProvider("gps") : false;
                boolean networkAccepted = networkEnabled ? locationProvider2.requestProvider("network") : false;
                // The request fails only if neither provider accepted it. The pending state is
                // then cleared, so no callback remains for a late fix.
                if (!gpsAccepted && !networkAccepted) {
                    callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new LocationErrors.FetchErrorException(cacheKey)))));
                    locationProvider2.pendingCallback = null;
                    locationProvider2.retryCount = 0;
                }
            }
        }
    }

    public static final void fetchAndListen(LocationProvider2 locationProvider2) {
        // A GPS event is published only when a valid, non-mocked fix was just cached.
        if (locationProvider2.saveLastKnownLocation()) {
            locationProvider2.eventSink.publish(new NetworkEvent(EventType.GPS), false);
        }
        try {
            // A registration error is logged, not rethrown; the state stays STARTED.
            locationProvider2.locationManager.addListener(locationProvider2.locationListener);
        } catch (Throwable th) {
            locationProvider2.logger.reportError(th, false);
        }
    }

    @Override
    public final void registerCallback(Function0<Unit> onStopped) {
        StateTransitions.tryTransition(this, () -> stopLocked(this, onStopped));
    }

    public static final void stopLocked(LocationProvider2 locationProvider2, Function0 onStopped) {
        try {
            locationProvider2.locationManager.removeListener(locationProvider2.locationListener);
        } catch (Throwable th) {
            locationProvider2.logger.reportError(th, false);
        }
        // STOPPED is set and the callback runs even if removing updates threw.
        locationProvider2.state = LifecycleState.STOPPED;
        onStopped.invoke();
    }

    public final boolean requestProvider(String provider) {
        boolean accepted;
        try {
            accepted = this.locationManager.requestLocation(provider, this.fixListener);
            if (accepted) {
                this.retryCount++;
            }
        } catch (Throwable th) {
            this.logger.reportError(th, false);
            accepted = false;
        }
        return accepted;
    }

    /**
     * useLongWindow chooses a 3 min maximum age over 10 s, and compareEnabled goes to ChangedStateFilter. The accuracy
     * check applies only when the accurate-location setting is on; otherwise every accuracy
     * passes.
     */
    public final EventFilters createRequest(boolean useLongWindow, boolean compareEnabled) {
        long windowMillis;
        if (this.settings.getBoolean(accurateLocationKey, false)) {
            if (useLongWindow) {
                windowMillis = longTimeoutMillis;
            } else {
                windowMillis = shortTimeoutMillis;
            }
            return new EventFilters(new RecentTimeFilter(this, windowMillis), new ChangedStateFilter(compareEnabled, this), new AccuracyFilter(this));
        }
        if (useLongWindow) {
            windowMillis = longTimeoutMillis;
        } else {
            windowMillis = shortTimeoutMillis;
        }
        return new EventFilters(new RecentTimeFilter(this, windowMillis), new ChangedStateFilter(compareEnabled, this), AlwaysTrueAction.INSTANCE);
    }
}

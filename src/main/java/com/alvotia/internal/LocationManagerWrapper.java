package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;


public final class LocationManagerWrapper implements SignalCollector {
    public static final long DEFAULT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5L);
    public static final String INTERVAL_KEY;
    public static final String MIN_DISTANCE_KEY;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final EventManager eventManager;
    public final LocationPermissionChecker permissionChecker;
    public LifecycleState state;
    public final LocationConverter converter;
    public final LocationCallbackAdapter callbackAdapter;
    public final LocationManager locationManager;
    public final Executor executor;
    public final HandlerScheduler handler;
    public final JsonConfig config;

    static {
        INTERVAL_KEY = (String) StringRegistry.locationIntervalKey.getValue();
        MIN_DISTANCE_KEY = (String) StringRegistry.locationMinDistanceKey.getValue();
    }

    public LocationManagerWrapper(Context context, HandlerExecutor handlerExecutor, EventManager eventManager, LocationPermissionChecker locationPermissionChecker, JsonConfig jsonConfig) {
        super();
        this.handler = handlerExecutor;
        this.eventManager = eventManager;
        this.permissionChecker = locationPermissionChecker;
        this.config = jsonConfig;
        this.state = LifecycleState.IDLE;
        this.executor = Dispatch.asExecutor(getSnapshot());
        this.locationManager = (LocationManager) context.getSystemService("location");
        this.converter = new LocationConverter(locationPermissionChecker);
        this.callbackAdapter = new LocationCallbackAdapter(this);
    }

    @Override
    public HandlerScheduler getSnapshot() {
        return this.handler;
    }

    @Override // com.alvotia.internal.SignalCollector
    public LifecycleState getConfig() {
        return this.state;
    }

    public void addTestGpsProvider() {
        locationManager.addTestProvider("gps", false, false, false, false, true, true, true, ProviderProperties.POWER_USAGE_LOW, ProviderProperties.ACCURACY_FINE);
    }

    public void removeTestGpsProvider() {
        locationManager.removeTestProvider("gps");
    }

    @Override // com.alvotia.internal.SignalCollector
    public void start() {
        this.state = LifecycleState.STARTED;
        StateTransitions.tryTransition(this, () -> requestPassiveUpdates(this));
    }

    @Override
    public void stop() {
        this.state = LifecycleState.CREATED;
    }

    @Override
    public void registerCallback(Function0<Unit> callback) {
        StateTransitions.tryTransition(this, () -> finishStop(this, callback));
    }

    public boolean isLocationEnabled() {
        boolean isEnabled = false;
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        if (DeviceInfo.isSdkInRange(deviceInfo, Build.VERSION_CODES.P, 0, 2)) {
            isEnabled = this.locationManager.isLocationEnabled();
        } else {
            isEnabled = this.isProviderUsable("gps");
            if (!isEnabled) {
                isEnabled = this.isProviderUsable("network");
            }
        }
        return isEnabled;
    }

    public boolean isProviderUsable(String provider) {
        if (Intrinsics.areEqual("passive", provider)) {
            return this.permissionChecker.hasLocationAccess();
        }
        else if (Intrinsics.areEqual("gps", provider)) {
            return this.permissionChecker.hasLocationAccess() && this.locationManager.isProviderEnabled(provider);
        }
        else {
            return this.permissionChecker.hasAnyLocationPermission() && this.locationManager.isProviderEnabled(provider);
        }
    }

    public static void requestPassiveUpdates(LocationManagerWrapper wrapper) {
        String provider = LocationManager.PASSIVE_PROVIDER;
        if (!wrapper.listeners.isEmpty() && wrapper.isProviderUsable(provider) && wrapper.isProviderUsable(provider)) {
            long interval = wrapper.config.getLong(INTERVAL_KEY, DEFAULT_INTERVAL_MS);
            float distanceInMeters = (float) wrapper.config.json.get().optDouble(MIN_DISTANCE_KEY, 200.0F);
            wrapper.locationManager.requestLocationUpdates(provider, interval, distanceInMeters, wrapper.callbackAdapter, wrapper.handler.getLooper());
        }
    }

    public static void finishStop(LocationManagerWrapper wrapper, Function0 voidCallback) {
        wrapper.listeners.clear();
        if (wrapper.permissionChecker.hasLocationAccess()) {
            wrapper.locationManager.removeUpdates(wrapper.callbackAdapter);
        }
        wrapper.state = LifecycleState.STOPPED;
        voidCallback.invoke();
    }

    public static void removeListenerNow(LocationManagerWrapper wrapper, Listener2 listener2) {
        wrapper.listeners.remove(listener2);
        if (wrapper.listeners.isEmpty() && wrapper.permissionChecker.hasLocationAccess()) {
            wrapper.locationManager.removeUpdates(wrapper.callbackAdapter);
        }
    }

    public void removeListener(final LocationListenerGps gpsListener) {
        StateTransitions.tryTransition(this, () -> removeListenerNow(this, gpsListener));
    }

    public static void addListenerNow(LocationManagerWrapper wrapper, Listener2 listener2) {
        if (wrapper.listeners.isEmpty() && wrapper.isProviderUsable(LocationManager.PASSIVE_PROVIDER)) {
            long interval = wrapper.config.getLong(INTERVAL_KEY, DEFAULT_INTERVAL_MS);
            float distanceInMeters = (float) wrapper.config.json.get().optDouble(MIN_DISTANCE_KEY, 200.0F);
            wrapper.locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, interval, distanceInMeters, wrapper.callbackAdapter, wrapper.handler.getLooper());
        }
        wrapper.listeners.add(listener2);
    }

    public void addListener(final LocationListenerGps gpsListener) {
        StateTransitions.tryTransition(this, () -> addListenerNow(this, gpsListener));
    }

    public static void dispatchLocation(Function1 unaryFunction, Location location) {
        unaryFunction.invoke(location);
    }

    public boolean requestLocation(String providerName, ResultCallback resultCallback) {
        if (!isProviderUsable(providerName)) {
            return false;
        }
        else {
            Function1 onLocation = new SingleLocationCallback(this, resultCallback);
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                locationManager.getCurrentLocation(
                        providerName,
                        null,
                        executor,
                        location -> dispatchCurrentLocation(onLocation, location)
                );
            } else {
                locationManager.requestSingleUpdate(
                        providerName,
                        location -> dispatchLocation(onLocation, location),
                        handler.getLooper()
                );
            }
            return true;
        }
    }

    public static void dispatchCurrentLocation(Function1 unaryFunction, Location location) {
        unaryFunction.invoke(location);
    }
}

package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;


public final class LocationProvider implements SignalCollector {
    public static final String TAG = (String) LogTags.LOCATION_PROVIDER.getValue();
    public final Context context;
    public final JsonConfig config;
    public final LocationPermissionChecker network;
    public final EventManager errorReporter;
    public final PlayServicesChecker flags;
    public final HandlerScheduler listener;
    public final LocationConverter queue;
    public final Lazy<Boolean> hasLocationPermission;
    public LifecycleState state;
    public CancellationTokenSource cancellationSource;
    public FusedLocationProviderClient fusedLocationClient;

    public LocationProvider(Context ctx, JsonConfig configuration, HandlerExecutor handler, EventManager errReporter, PlayServicesChecker googlePlayServicesAvailability, LocationPermissionChecker locationNetworkInfo) {
        context = ctx;
        config = configuration;
        listener = handler;
        errorReporter = errReporter;
        flags = googlePlayServicesAvailability;
        network = locationNetworkInfo;
        state = LifecycleState.IDLE;
        queue = new LocationConverter(locationNetworkInfo);
        hasLocationPermission = LazyKt.lazy(new EnabledCheck(this));
    }

    @Override
    public HandlerScheduler getSnapshot() {
        return listener;
    }

    @Override
    public LifecycleState getConfig() {
        return state;
    }

    @Override
    public void stop() {
        state = LifecycleState.CREATED;
        if (hasLocationPermission.getValue().booleanValue()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        }
    }

    @Override
    public void start() {
        state = LifecycleState.STARTED;
    }

    public static void postLocationRequest(LocationProvider target, Listener2 callback) {
        StateTransitions.tryTransition(target, () -> returnNullLocation(callback));
    }

    public boolean requestLocationIfReady(ResultCallback resultCallback) {
        if (!hasLocationPermission.getValue().booleanValue() || fusedLocationClient == null) {
            return false;
        }
        boolean hasGooglePlayServices = ((Boolean) flags.playServicesAvailable.getValue()).booleanValue();
        if (!hasGooglePlayServices || !network.hasLocationAccess()) {
            return false;
        }
        return StateTransitions.tryTransition(this, () -> fetchCurrentLocation(this, resultCallback));
    }

    public static void stopAndNotify(LocationProvider provider, Function0 callbackHandler) {
        if (provider.hasLocationPermission.getValue().booleanValue()) {
            CancellationTokenSource it = provider.cancellationSource;
            if (it != null) {
                it.cancel();
            }
        }
        provider.state = LifecycleState.STOPPED;
        callbackHandler.invoke();
    }

    public static void fetchCurrentLocation(LocationProvider provider, Listener2 callback) {
        CancellationTokenSource cancellationTokenSource = provider.cancellationSource = new CancellationTokenSource();
        FusedLocationProviderClient fusedLocationProviderClient = provider.fusedLocationClient;
        Task resultTask = fusedLocationProviderClient.getCurrentLocation(100, cancellationTokenSource.getToken());
        Function1 successHandler = new LocationSuccessHandler(provider, callback);
        resultTask.addOnSuccessListener(result -> deliverSuccess(successHandler, result))
                .addOnFailureListener(exception -> onLocationFailure(provider, callback, exception))
                .addOnCanceledListener(() -> postLocationRequest(provider, callback));
    }

    public static void deliverSuccess(Function1 handler, Object result) {
        handler.invoke(result);
    }

    public static void onLocationFailure(LocationProvider target, Listener2 callback, Exception exception) {
        StateTransitions.tryTransition(target, () -> reportFailure(target, exception, callback));
    }

    public static void reportFailure(LocationProvider target, Exception exception, Listener2 callback) {
        target.errorReporter.report(exception, false);
        callback.onConfigChanged(null);
    }

    public static void returnNullLocation(Listener2 callback) {
        callback.onConfigChanged(null);
    }

    @Override
    public void registerCallback(Function0<Unit> voidCallback) {
        StateTransitions.tryTransition(this, () -> stopAndNotify(this, voidCallback));
    }
}

package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import unnamed.Results;

/**
 * Reacts to metric and flag changes for its LocationProvider2. Each reaction runs through
 * StateTransitions.tryTransition.
 */
public final class LocationListenerGps implements Listener2 {
    public final LocationProvider2 owner;

    public LocationListenerGps(LocationProvider2 provider) {
        this.owner = provider;
    }

    @Override
    public final void onConfigChanged(DeviceMetrics metrics) {
        LocationProvider2 provider = this.owner;
        StateTransitions.tryTransition(provider, () -> applyResult(provider, metrics));
    }

    /**
     * Null metrics, or metrics that fail validation, are ignored: nothing is stored or sent.
     */
    public static final void applyResult(LocationProvider2 provider, DeviceMetrics metrics) {
        if(metrics != null) {
            if(LocationValidator.isValid(metrics, provider.createRequest(false, true))) {
                // The metrics are persisted before anyone is notified, so the cached read below
                // sees them.
                EncryptedPrefs.putObject(LocationProvider2.cacheKey, metrics, ResponseMapper2.INSTANCE);
                Function1 callback = provider.pendingCallback;
                // A waiting callback receives the cached location once and is then cleared. In
                // that case no GPS event is sent.
                if(callback != null) {
                    callback.invoke(Results.box(Results.constructorImpl(LocationProvider2.readCachedLocation())));
                    provider.pendingCallback = null;
                    return;
                }
                provider.eventSink.publish(new NetworkEvent(EventType.GPS), false);
            }
        }
    }

    @Override
    public final void onFlagChanged(String providerName, boolean enabled) {
        LocationProvider2 provider = this.owner;
        StateTransitions.tryTransition(provider, () -> applyStatus(provider, providerName, enabled));
    }

    /**
     * Does nothing when enabled is false. When enabled is true, a GPS event is sent unless a waiting callback
     * was served.
     */
    public static final void applyStatus(LocationProvider2 provider, String providerName, boolean enabled) {
        if(enabled) {
            if(provider.saveLastKnownLocation()) {
                Function1 callback = provider.pendingCallback;
                if(callback != null) {
                    callback.invoke(Results.box(Results.constructorImpl(LocationProvider2.readCachedLocation())));
                    provider.pendingCallback = null;
                    return;
                }
            }
            // Also reached when saving the last known location fails, or when no callback is
            // waiting.
            provider.eventSink.publish(new NetworkEvent(EventType.GPS), false);
        }
    }
}

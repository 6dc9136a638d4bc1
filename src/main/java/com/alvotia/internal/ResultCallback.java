package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import unnamed.Results;

public final class ResultCallback implements Listener2 {
    public final LocationProvider2 owner;

    public ResultCallback(LocationProvider2 locationProvider) {
        this.owner = locationProvider;
    }

    @Override
    public final void onFlagChanged(String key, boolean value) {
    }

    @Override
    public final void onConfigChanged(DeviceMetrics updatedSettings) {
        LocationProvider2 owner2 = this.owner;
        // The update is applied through StateTransitions.tryTransition, not directly on this call.
        StateTransitions.tryTransition(owner2, () -> handleUpdate(owner2, updatedSettings));
    }

    public static final void handleUpdate(LocationProvider2 owner2, DeviceMetrics updatedSettings) {
        String cacheKey = LocationProvider2.cacheKey;
        EventFilters eventFilters = owner2.createRequest(true, true);
        // Every update uses up one retry, whether or not it is valid.
        owner2.retryCount--;
        // With no caller waiting, a valid update is only cached and a GPS event published.
        if (owner2.pendingCallback == null) {
            if (updatedSettings != null && LocationValidator.isValid(updatedSettings, eventFilters)) {
                String prefsName = EncryptedPrefs.prefsName;
                EncryptedPrefs.putObject(LocationProvider2.cacheKey, updatedSettings, ResponseMapper2.INSTANCE);
                owner2.eventSink.publish(new NetworkEvent(EventType.GPS), false);
            }
        } else if (updatedSettings != null && LocationValidator.isValid(updatedSettings, eventFilters)) {
            String prefsName = EncryptedPrefs.prefsName;
            EncryptedPrefs.putObject(LocationProvider2.cacheKey, updatedSettings, ResponseMapper2.INSTANCE);
            Function1 invoke = owner2.pendingCallback;
            if (invoke != null) {
                invoke.invoke(Results.box(Results.constructorImpl(LocationProvider2.readCachedLocation())));
            }
            owner2.pendingCallback = null;
        } else if (owner2.retryCount == 0) {
            Function1 invoke2 = owner2.pendingCallback;
            if (invoke2 != null) {
                invoke2.invoke(Results.box(Results.constructorImpl(null)));
            }
            owner2.pendingCallback = null;
        }
    }
}

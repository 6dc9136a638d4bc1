package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Reports whether the GPS and network location providers are enabled, keyed by a provider name.
 */
public final class LocationStatusSource implements Responder<BooleanPair> {
    public final LocationManagerWrapper locationManager;
    public final RemoteFlag config;
    public final Lazy providerName$delegate;

    public LocationStatusSource(LocationManagerWrapper locationManager, RemoteFlag config) {
        this.locationManager = locationManager;
        this.config = config;
        // The provider name is resolved from StringRegistry on first use.
        this.providerName$delegate = LazyKt.lazy(ProviderNameDefault.INSTANCE);
    }

    @Override
    public final String getProviderName() {
        return (String) this.providerName$delegate.getValue();
    }

    @Override
    public final void fetch(RequestContext param, ResponseCallback onResult) {
        // When the remote flag is off, the location manager is not queried. The callback gets a
        // CollectionDisabledException failure instead.
        if (!this.config.isEnabled()) {
            String providerName = getProviderName();
            onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new DataException.CollectionDisabledException(providerName)))));
            return;
        }
        Object outcome;
        // Any exception from the manager becomes a failure result, so onResult is still called
        // once on this path.
        try {
            String providerName = getProviderName();
            LocationManagerWrapper manager = this.locationManager;
            // "gps" and "network" are LocationManager provider names.
            boolean gps = manager.isProviderEnabled("gps");
            boolean network = manager.isProviderEnabled("network");
            BooleanPair status = new BooleanPair(gps, network);
            outcome = Results.constructorImpl(new KeyedValueA(providerName, status));
        } catch (Throwable th) {
            outcome = Results.constructorImpl(ResultKt.createFailure(th));
        }
        onResult.invoke(Results.box(outcome));
    }
}

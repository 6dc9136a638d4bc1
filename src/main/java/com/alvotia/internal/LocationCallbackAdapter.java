package com.alvotia.internal;

import android.location.Location;
import android.location.LocationListener;

import java.util.Iterator;

public final class LocationCallbackAdapter implements LocationListener {

    public final LocationManagerWrapper sink;

    public LocationCallbackAdapter(LocationManagerWrapper LocationManagerWrapper) {
        sink = LocationManagerWrapper;
    }

    @Override
    public void onLocationChanged(Location loc) {
        StateTransitions.tryTransition(sink, () -> notifyLocationChanged(sink, loc));
    }

    @Override
    public void onProviderEnabled(String provider) {
        StateTransitions.tryTransition(sink, () -> notifyProviderEnabled(sink, provider));
    }

    @Override
    public void onProviderDisabled(String provider) {
        StateTransitions.tryTransition(sink, () -> notifyProviderDisabled(sink, provider));
    }

    public static final void notifyLocationChanged(LocationManagerWrapper LocationManagerWrapper, Location loc) {
        Iterator it = LocationManagerWrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onConfigChanged(LocationManagerWrapper.converter.convert(loc));
        }
    }

    public static final void notifyProviderEnabled(LocationManagerWrapper LocationManagerWrapper, String provider) {
        Iterator it = LocationManagerWrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onFlagChanged(provider, true);
        }
    }

    public static final void notifyProviderDisabled(LocationManagerWrapper LocationManagerWrapper, String provider) {
        Iterator it = LocationManagerWrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onFlagChanged(provider, false);
        }
    }
}

package com.alvotia.internal;

import android.location.Location;
import android.location.LocationListener;

import java.util.Iterator;

public final class LocationCallbackAdapter implements LocationListener {

    public final LocationManagerWrapper sink;

    public LocationCallbackAdapter(LocationManagerWrapper wrapper) {
        sink = wrapper;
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

    public static final void notifyLocationChanged(LocationManagerWrapper wrapper, Location loc) {
        Iterator it = wrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onConfigChanged(wrapper.converter.convert(loc));
        }
    }

    public static final void notifyProviderEnabled(LocationManagerWrapper wrapper, String provider) {
        Iterator it = wrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onFlagChanged(provider, true);
        }
    }

    public static final void notifyProviderDisabled(LocationManagerWrapper wrapper, String provider) {
        Iterator it = wrapper.listeners.iterator();
        while (it.hasNext()) {
            Listener2 listener = (Listener2) it.next();
            listener.onFlagChanged(provider, false);
        }
    }
}

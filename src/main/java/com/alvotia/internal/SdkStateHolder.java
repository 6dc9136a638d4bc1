/*
 * Process-wide SDK initialisation state starting at NOT_INITIALIZED, plus a set of listeners that
 * setState notifies on each change.
 */
package com.alvotia.internal;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class SdkStateHolder {
    public static final AtomicReference<InitState> state = new AtomicReference<>(InitState.NOT_INITIALIZED);
    public static final CopyOnWriteArraySet<SdkStateListener> listeners = new CopyOnWriteArraySet<>();

    public static InitState getState() {
        return state.get();
    }

    /**
     * Listeners run synchronously on the caller's thread after the new value is stored; the
     * copy-on-write set lets listeners be added or removed during notification without disturbing
     * the current pass, and an exception from one listener skips the ones after it.
     */
    public static void setState(InitState newState) {
        state.set(newState);
        Iterator<SdkStateListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            SdkStateListener it = iterator.next();
            it.onStateChanged(newState);
        }

    }

    public interface SdkStateListener {
        void onStateChanged(InitState state);
    }
}

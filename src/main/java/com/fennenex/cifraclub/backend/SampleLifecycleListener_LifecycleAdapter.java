/*
 * Adapts lifecycle callbacks from the androidx lifecycle library into calls on an
 * AppLifecycleListener. The library supplies callMethods with each event, an onAny flag and an
 * optional logger, and this class turns only start and stop events into receiver calls.
 */
package com.fennenex.cifraclub.backend;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import unnamed.AppLifecycleListener;

/**
 * Routes lifecycle events to an AppLifecycleListener. ON_START calls onMoveToForeground, ON_STOP
 * calls onMoveToBackground, and every other event is ignored.
 */
public class SampleLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleListener mReceiver;

    public SampleLifecycleListener_LifecycleAdapter(AppLifecycleListener receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is registered for catch-all events, so the onAny pass returns at once and only
        // the per-event pass can reach the receiver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the receiver is always called; with one, the call goes ahead only if
            // approveCall accepts this method name and call type 1, which lets the library skip a
            // repeated call for the same method.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}

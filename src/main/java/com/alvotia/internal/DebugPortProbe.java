package com.alvotia.internal;

import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.net.BindException;
import java.net.ServerSocket;

import com.alvotia.internal.LazyValue;

/**
 * Reports true when port 27042 on this device is already taken, and false when it can be bound.
 */
public final class DebugPortProbe implements Endpoint<Boolean> {
    public final EmptyMarker lock;
    public final LazyValue label;

    public DebugPortProbe(EmptyMarker marker) {
        this.lock = marker;
        this.label = LazyKt.lazy(ProbeLabelSupplier.INSTANCE);
    }

    @Override
    public final String getId() {
        return (String) this.label.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object outcome;
        try {
            EmptyMarker marker = this.lock;
            boolean portFree = true;
            // Holding the shared marker keeps concurrent probes from colliding on each other's
            // temporary bind.
            synchronized (marker) {
                try {
                    // The port can only be bound when nothing else is listening on it
                    new ServerSocket(27042).close();
                } catch (BindException unused) {
                    // BindException means something already holds the port, so the reported value
                    // becomes true.
                    portFree = false;
                } catch (Throwable error) {
                    // Any other error is delivered as a failure. The early return means the
                    // callback runs only once.
                    callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
                    return;
                }
            }
            // portFree means the port was free; the reported value is its inverse.
            boolean portTaken = !portFree;
            String id = getId();
            Boolean reported = portTaken;
            outcome = Results.constructorImpl(new AdIdentity<>(id, reported, new ActionWrapper(new FlagSetter(portTaken))));
        } catch (Throwable error) {
            outcome = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.invoke(Results.box(outcome));
    }
}

/*
 * Gives SyncListService a lazily built ServiceComponentManager and injects the service's
 * dependencies from it before the base onCreate runs. inject reaches the manager through
 * generatedComponent and getComponentManager, so the manager exists by the first injection at the
 * latest. Later inject calls return early once the injected flag is set.
 */
package com.fennenex.cifraclub.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SyncListService_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SyncListService extends Service implements GeneratedComponentManager<Object> {
    // Generated Component
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see only a fully built
        // manager, and the second null check under componentLock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Generated Inject
    public boolean injected = false;

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((SyncListService_GeneratedInjector) generatedComponent()).injectSyncListService(UnsafeCasts.<SyncListService>unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}

/*
 * Base application class that builds the dependency-injection component and injects the
 * application into it before any other startup work runs. onCreate calls inject before
 * super.onCreate. generatedComponent asks the component manager for the component, and the manager
 * gets it from the supplier below, which builds it from an application-context module wrapping
 * this instance.
 */
package com.fennenex.cifraclub;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import unnamed.AppInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class Hilt_CifraClubApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  // Builds the application component lazily on first use
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
              new ComponentSupplier() {
                @Override
                public Object get() {
                  return DaggerAppComponent.builder().appModule(new ApplicationContextModule(Hilt_CifraClubApp.this)).build();
                }
              });

  public void inject() {
    // The injected flag turns repeated calls into no-ops, so the injector runs at most once per
    // application instance.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((CifraClubApp) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}

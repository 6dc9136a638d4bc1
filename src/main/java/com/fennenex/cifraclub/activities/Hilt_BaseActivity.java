/*
 * Base activity layer that owns the activity's dependency-injection component and injects the
 * activity as soon as a context is available. The constructor registers a context listener that
 * calls inject. inject gets the component through getComponentManager, which creates the manager
 * once under a lock, and casts it to the injector type. The default view-model factory is wrapped
 * with the injection library's activity factory.
 */
package com.fennenex.cifraclub.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseActivity extends StateAwareActivity  implements GeneratedComponentManager<Object> {
  // Lazily created holder of this activity's component.
  public volatile ActivityComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentManagerLock = new Object();

  public Hilt_BaseActivity() {
    addContextListener();
  }

  public final void addContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // This is double-checked locking. The volatile field lets the unlocked read see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag makes the injector run only once, even if the context listener fires more than
    // once.
    if (!injected) {
      injected = true;
      ((BaseActivityInjector) generatedComponent()).inject((BaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }
}

package com.fennenex.cifraclub.presentation.screens.contrib;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ContribInjector;
import unnamed.ViewModelFactories;
import unnamed.f7;
import unnamed.j22;
import unnamed.li6;

public abstract class Hilt_ContribActivity extends ComponentActivity implements j22 {
  /**
   * Volatile so the unlocked null check sees a fully built manager.
   */
  public volatile f7 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ContribActivity() {
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object v() {
    return getComponentManager().v();
  }

  public final f7 getComponentManager() {
    if (componentManager == null) {
      // Double-checked: the lock is taken only on first use, and at most one manager is built.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable, so subclasses can supply their own manager.
   */
  public f7 createComponentManager() {
    return new f7(this);
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a failed injection is never retried.
    injected = true;
    ((ContribInjector) v()).injectContribActivity((ContribActivity) li6.a(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it.
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

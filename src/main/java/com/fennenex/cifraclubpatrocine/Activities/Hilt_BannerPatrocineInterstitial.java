package com.fennenex.cifraclubpatrocine.Activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's base of the paywall (it has no injected fields): its component and view-model factory. */
public abstract class Hilt_BannerPatrocineInterstitial extends ComponentActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) componentManager = new ActivityComponentManager(this);
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

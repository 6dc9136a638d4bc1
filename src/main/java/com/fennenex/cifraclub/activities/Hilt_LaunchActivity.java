/*
 * Activity base that injects the launch activity through its component once a context becomes
 * available.
 */
package com.fennenex.cifraclub.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.LaunchActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LaunchActivity extends BaseActivity {
  public Hilt_LaunchActivity() {
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  public void inject() {
    // Both the base constructor's listener and this one call this override. The injected field
    // here hides the base class's flag, so only the first call reaches the injector.
    if (!injected) {
      injected = true;
      ((LaunchActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LaunchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;
}

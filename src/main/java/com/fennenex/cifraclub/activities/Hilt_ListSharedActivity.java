/*
 * Activity base that injects the shared-list activity through its component once a context becomes
 * available.
 */
package com.fennenex.cifraclub.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.ListSharedActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListSharedActivity extends BaseActivity {
  public Hilt_ListSharedActivity() {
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
      ((ListSharedActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ListSharedActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;
}

/*
 * Activity base that, once a context is available, passes the activity to the onActivityReady
 * callback of the component it exposes as a generated-component manager.
 */
package com.fennenex.cifraclub.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.ActivityCallback;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CifraActivity extends BaseActivity {
  public Hilt_CifraActivity() {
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
    // This override replaces the base inject, so the base constructor's listener and this one both
    // call this version. Its injected field hides the base flag, so the second call does nothing.
    if (!injected) {
      injected = true;
      ((ActivityCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onActivityReady( (CifraActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;
}

/*
 * Base activity that injects dependencies exactly once, when the activity's context becomes
 * available. The constructor registers a context listener that calls inject; inject casts this
 * object to GeneratedComponentManager, takes its generated component, casts that to
 * TopCifrasInjector and passes this activity as a TopCifrasActivity. Those casts require the
 * concrete object to be both, or inject fails.
 */
package com.fennenex.cifraclub.home.ui.topCifras;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.TopCifrasInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopCifrasActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TopCifrasActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag turns every call after the first into a no-op.
    if (injected) {
      return;
    }
    injected = true;
    ((TopCifrasInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopCifrasActivity((TopCifrasActivity) UnsafeCasts.unsafeCast(this));
  }
}

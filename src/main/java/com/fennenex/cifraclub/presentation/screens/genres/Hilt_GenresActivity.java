/*
 * Base activity that injects dependencies exactly once, when the activity's context becomes
 * available. The constructor registers a context listener that calls inject; inject casts this
 * object to GeneratedComponentManager, takes its generated component, casts that to GenresInjector
 * and passes this activity as a GenresActivity. Those casts require the concrete object to be
 * both, or inject fails.
 */
package com.fennenex.cifraclub.presentation.screens.genres;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.GenresInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GenresActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_GenresActivity() {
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
    ((GenresInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGenresActivity((GenresActivity) UnsafeCasts.unsafeCast(this));
  }
}

/*
 * Base activity that injects dependencies exactly once, when the activity's context becomes
 * available. The constructor registers a context listener that calls inject; inject casts this
 * object to GeneratedComponentManager, takes its generated component, casts that to
 * TopArtistsInjector and passes this activity as a TopArtistsActivity. Those casts require the
 * concrete object to be both, or inject fails.
 */
package com.fennenex.cifraclub.home.ui.topArtists;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.TopArtistsInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopArtistsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TopArtistsActivity() {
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
    ((TopArtistsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopArtistsActivity((TopArtistsActivity) UnsafeCasts.unsafeCast(this));
  }
}

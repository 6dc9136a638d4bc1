/*
 * Base activity that injects dependencies exactly once, when the activity's context becomes
 * available. Its constructor registers a context listener that calls inject; inject casts this
 * object to GeneratedComponentManager, takes its generated component, casts that to
 * ListSearchSongsToAddInjector and passes this activity as a ListSearchSongsToAddActivity. Those
 * casts require the concrete object to be both, or inject fails.
 */
package com.fennenex.cifraclub.presentation.screens.addtolist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.ListSearchSongsToAddInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListSearchSongsToAddActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ListSearchSongsToAddActivity() {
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
    ((ListSearchSongsToAddInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectListSearchSongsToAddActivity((ListSearchSongsToAddActivity) UnsafeCasts.unsafeCast(this));
  }
}

package com.fennenex.cifraclub.home.ui.topArtists;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.TopArtistsInjector;
import unnamed.j22;
import unnamed.li6;

public abstract class Hilt_TopArtistsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TopArtistsActivity() {
    super();
    // The listener is added before any context exists, so injection happens on the first dispatch.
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
    if (injected) {
      return;
    }
    // Set before injecting, so a failed injection is never retried.
    injected = true;
    ((TopArtistsInjector) ((j22) li6.a(this)).v()).injectTopArtistsActivity((TopArtistsActivity) li6.a(this));
  }
}

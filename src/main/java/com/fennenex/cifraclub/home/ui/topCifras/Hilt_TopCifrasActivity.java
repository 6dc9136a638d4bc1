package com.fennenex.cifraclub.home.ui.topCifras;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fennenex.cifraclub.activities.BaseActivity;

import unnamed.TopCifrasInjector;
import unnamed.j22;
import unnamed.li6;

public abstract class Hilt_TopCifrasActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TopCifrasActivity() {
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
    ((TopCifrasInjector) ((j22) li6.a(this)).v()).injectTopCifrasActivity((TopCifrasActivity) li6.a(this));
  }
}

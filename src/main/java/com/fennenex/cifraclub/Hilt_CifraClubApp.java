package com.fennenex.cifraclub;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import unnamed.AppInjector;
import unnamed.j22;
import unnamed.li6;
import unnamed.pl;
import unnamed.ql;
import unnamed.vn0;

public abstract class Hilt_CifraClubApp extends MultiDexApplication implements j22 {
  @Override
  public final Object v() {
    return getComponentManager().v();
  }

  public final pl getComponentManager() {
    return componentManager;
  }

  // Builds the application component lazily on first use
  public final pl componentManager =
      new pl(
              new vn0() {
                @Override
                public Object get() {
                  return DaggerAppComponent.builder().appModule(new ql(Hilt_CifraClubApp.this)).build();
                }
              });

  /**
   * The flag is set before injecting, so repeated or reentrant calls do nothing and the component
   * injects this app at most once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) v()).inject((CifraClubApp) li6.a(this));
    }
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are already set when the rest of
    // application startup runs.
    inject();
    super.onCreate();
  }
}

/*
 * Lifecycle adapter that forwards only ON_RESUME to the presenter's onResume and ignores every
 * other event and the any-event pass.
 */
package com.fennenex.cifraclub.activities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LGPDPresenter_LifecycleAdapter implements GeneratedAdapter {
  public final LGPDPresenter mReceiver;

  public LGPDPresenter_LifecycleAdapter(final LGPDPresenter mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // When a logger is given, onResume runs only if the logger approves the call for that name
      // and type flag. Without a logger it runs unconditionally.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}

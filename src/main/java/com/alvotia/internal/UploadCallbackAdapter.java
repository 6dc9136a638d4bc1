/*
 * Wraps an EventUploader.UploadCallback as a two-argument Kotlin function. EventUploader stores it
 * in each pending batch and calls it with the success flag and the list of sent ids.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class UploadCallbackAdapter extends Lambda implements Function2 {

  public final EventUploader.UploadCallback callback;

  public UploadCallbackAdapter(EventUploader.UploadCallback callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object success, Object sentEvents) {
    // The first argument must be a non-null Boolean, since unboxing null throws
    // NullPointerException.
    boolean succeeded = (Boolean) success;
    List list = (List) sentEvents;
    // With a null callback, invoke does nothing and still returns Unit.
    if (callback != null) {
      callback.onResult(succeeded, list);
    }
    return Unit.INSTANCE;
  }
}

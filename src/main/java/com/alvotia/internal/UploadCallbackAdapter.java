package com.alvotia.internal;

import java.util.List;

import unnamed.LambdaBase;
import unnamed.TwoArgFunction;
import unnamed.UnitObject;

public final class UploadCallbackAdapter extends LambdaBase implements TwoArgFunction {

  public final EventUploader.UploadCallback callback;

  public UploadCallbackAdapter(EventUploader.UploadCallback callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object success, Object sentEvents) {
    boolean succeeded = (Boolean) success;
    List list = (List) sentEvents;
    if (callback != null) {
      callback.onResult(succeeded, list);
    }
    return UnitObject.INSTANCE;
  }
}

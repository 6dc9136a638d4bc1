package com.alvotia.internal;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class FingerprintProvider implements Responder<TaggedValue3> {
  public final WallpaperInfo client;
  public final Lazy value;

  public FingerprintProvider(final WallpaperInfo client) {
    this.client = client;
    this.value = LazyKt.lazy(KeyLookup.INSTANCE);
  }

  @Override
  public final String getName2() {
    return (String) value.getValue();
  }

  @Override
  public final void fetch(final RequestContext request, final ResponseCallback emitter) {
    Object value;
    try {
      value = Result3.success(
        new TaggedValueBinding(
          getName2(),
          new TaggedValue3(
            client.getWallpaperData(),
            client.getWallpaperId()
          )
        )
      );
    } catch (Throwable error) {
      value = Result3.success(ResultUtils.failure(error));
    }
    Result3 wrapped = Result3.box(value);
    emitter.invoke(wrapped);
  }
}

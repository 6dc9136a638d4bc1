package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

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
      value = Results.constructorImpl(
        new TaggedValueBinding(
          getName2(),
          new TaggedValue3(
            client.getWallpaperData(),
            client.getWallpaperId()
          )
        )
      );
    } catch (Throwable error) {
      value = Results.constructorImpl(ResultKt.createFailure(error));
    }
    Result wrapped = Results.box(value);
    emitter.invoke(wrapped);
  }
}

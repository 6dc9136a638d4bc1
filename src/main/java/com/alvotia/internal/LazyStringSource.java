package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class LazyStringSource implements Responder<ResultPair> {

   public final Lazy lazyValue;
   public final AtomicReference<ResultPair> pending;


   public LazyStringSource() {
      this.lazyValue = LazyKt.lazy(ValueLoader.INSTANCE);
      this.pending = new AtomicReference<>();
   }

   @Override
   public final String getName2() {
      return (String)this.lazyValue.getValue();
   }

   @Override
   public final void fetch(RequestContext context, ResponseCallback callback) {
      ResultPair value = this.pending.get();
      Object result;
      if(value != null) {
         String name = this.getName2();
         NamedObjectBinding binding = new NamedObjectBinding(name, value);
         result = Result3.create(binding);
      } else {
         DataException.NoNewDataException error = new DataException.NoNewDataException(this.getName2());
         result = Result3.create(ResultUtils.createFailure(error));
      }

      callback.invoke(Result3.box(result));
      this.pending.set(null);
   }
}

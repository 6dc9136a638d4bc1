package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

public final class StringCollector implements Responder<String> {
   public final BootIdReader provider;
   public final Lazy lazyName;

   public StringCollector(BootIdReader provider) {
      this.provider = provider;
      this.lazyName = LazyKt.lazy(IdSupplier.INSTANCE);
   }

   @Override
   public final String getName() {
      return (String)this.lazyName.getValue();
   }

   @Override
   public final void fetch(RequestContext context, ResponseCallback callback) {
      Object result;
      try {
         String value = BootIdReader.getByKey();
         String name = this.getName();
         StringFieldSetter3 setter = new StringFieldSetter3(value);
         result = Results.constructorImpl(new AdIdentity<>(name, value, new ResultCallback3(setter)));
      } catch (Throwable e) {
         result = Results.constructorImpl(ResultKt.createFailure(e));
      }
      callback.invoke(Results.box(result));
   }
}

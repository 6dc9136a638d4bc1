package com.alvotia.internal;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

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
         result = Result3.of(new AdIdentity<>(name, value, new ResultCallback3(setter)));
      } catch (Throwable e) {
         result = Result3.of(ResultUtils.createFailure(e));
      }
      callback.invoke(Result3.box(result));
   }
}

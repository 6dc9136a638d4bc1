/*
 * Delivers a stored ResultPair to a callback, paired with a lazily computed name, or a
 * NoNewDataException failure when nothing is stored. The pending slot is emptied after each fetch,
 * so one stored value is reported at most once.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.concurrent.atomic.AtomicReference;


public final class LazyStringSource implements Responder<ResultPair> {

   /**
    * Built from ValueLoader on the first getName2 call and then cached for the life of this
    * object.
    */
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
      // An empty slot does not throw; it becomes a failure result carrying the same name.
      if(value != null) {
         String name = this.getName2();
         NamedObjectBinding binding = new NamedObjectBinding(name, value);
         result = Results.constructorImpl(binding);
      } else {
         DataException.NoNewDataException error = new DataException.NoNewDataException(this.getName2());
         result = Results.constructorImpl(ResultKt.createFailure(error));
      }

      callback.invoke(Results.box(result));
      // Runs only after the callback returns normally; until pending is set again, later fetches
      // report no new data.
      this.pending.set(null);
   }
}

package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class ListenerInvoker extends LambdaBase implements UnaryFunction {
   public final SyncController scope;
   public final UnaryFunction<String, UnitObject> callback;

   public static final void dispatch(NetworkException error, UnaryFunction callback) {
      if(callback != null) {
         callback.invoke(SyncController.KEY_SECONDARY);
      }

   }

   public final void dispatchLater(NetworkException error) {
      SyncController controller = this.scope;
      UnaryFunction listener = this.callback;
      StateTransitions.tryTransition(controller, () -> dispatch(error, listener));
   }

   public ListenerInvoker(SyncController scope, UnaryFunction<? super String, UnitObject> callback) {
      super(1);
      this.scope = scope;
      this.callback = (UnaryFunction<String, UnitObject>)callback;
   }

   @Override
   public final Object invoke(Object arg) {
      this.dispatchLater((NetworkException)arg);
      return UnitObject.INSTANCE;
   }
}

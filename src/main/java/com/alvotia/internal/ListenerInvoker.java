package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListenerInvoker extends Lambda implements Function1 {
   public final SyncController scope;
   public final Function1<String, Unit> callback;

   public static final void dispatch(NetworkException error, Function1 callback) {
      if(callback != null) {
         callback.invoke(SyncController.KEY_SECONDARY);
      }

   }

   public final void dispatchLater(NetworkException error) {
      SyncController controller = this.scope;
      Function1 listener = this.callback;
      StateTransitions.tryTransition(controller, () -> dispatch(error, listener));
   }

   public ListenerInvoker(SyncController scope, Function1<? super String, Unit> callback) {
      super(1);
      this.scope = scope;
      this.callback = (Function1<String, Unit>)callback;
   }

   @Override
   public final Object invoke(Object arg) {
      this.dispatchLater((NetworkException)arg);
      return Unit.INSTANCE;
   }
}

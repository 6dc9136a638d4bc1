package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

public final class RequestDataSetter extends Lambda implements Function1 {
   public static final RequestDataSetter INSTANCE = new RequestDataSetter();

   public RequestDataSetter() {
      super(1);
   }

   @Override
   public final Object invoke(Object arg) {
      Object value = ((Result)arg).getValue();
      if(Results.isSuccess(value)) {
         boolean failed = Results.isFailure(value);
         String encoded = null;
         ClientProfile profile = (ClientProfile)(failed ? null : value);
         if(profile != null) {
            try {
               String json = RequestHolder.requestLazy.toJson(profile);
               if(json != null) {
                  encoded = PayloadCipher.encryptString(json);
               }
            } catch (Throwable e) {
               // on failure the request data is left unchanged
            }

            String id = IdHolder.currentId.get();
            if(id != null && encoded != null) {
               RequestHolder.requestData.set(new AlvotiaRequestData(id, encoded));
            }
         }
      }

      return Unit.INSTANCE;
   }
}

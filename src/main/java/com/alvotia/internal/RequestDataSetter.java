package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class RequestDataSetter extends LambdaBase implements UnaryFunction {
   public static final RequestDataSetter INSTANCE = new RequestDataSetter();

   public RequestDataSetter() {
      super(1);
   }

   @Override
   public final Object invoke(Object arg) {
      Object value = ((Result3)arg).getValue();
      if(Result3.isSuccess(value)) {
         boolean failed = Result3.isFailure(value);
         String encoded = null;
         ClientProfile profile = (ClientProfile)(failed ? null : value);
         if(profile != null) {
            try {
               String json = RequestHolder.requestLazy.toJson(profile);
               if(json != null) {
                  encoded = PayloadCipher.encode(json);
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

      return UnitObject.INSTANCE;
   }
}

package com.alvotia.internal;

public final class FieldBinding implements ValueHolder {
   public final String key;
   public final RequestHelper value;

   public FieldBinding(String key, RequestHelper value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final String getTag() {
      return this.key;
   }

   @Override
   public final void setCallback(PayloadData payload) {
      payload.queryInfo = this.value;
   }
}

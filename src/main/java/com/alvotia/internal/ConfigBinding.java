package com.alvotia.internal;

public final class ConfigBinding implements ValueHolder {
   public final String key;
   public final ListMapPair value;

   public ConfigBinding(String key, ListMapPair value) {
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
      payload.qualityInfo2 = this.value;
   }
}

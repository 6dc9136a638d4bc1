/*
 * Lists four initialization states with checks; isEnabled is true for every state except DISABLED,
 * which includes NOT_INITIALIZED and ERROR.
 */
package com.alvotia.internal;

public enum InitState {
   NOT_INITIALIZED,
   INITIALIZED,
   DISABLED,
   ERROR;

   public final boolean isError() {
      boolean result = false;
      if(this == ERROR) {
         result = true;
      }

      return result;
   }

   public final boolean isEnabled() {
      boolean result = false;
      if(this != DISABLED) {
         result = true;
      }

      return result;
   }

   public final boolean isInitialized() {
      boolean result = false;
      if(this == INITIALIZED) {
         result = true;
      }

      return result;
   }
}

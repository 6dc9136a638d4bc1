/*
 * String Collector that creates an AppSignatureProvider as its sender and a StringConverter as its
 * storage converter once per factory. It always reports itself enabled, and each createStorage
 * call returns a new NotEqualComparator.
 */
package com.alvotia.internal;

public final class StringStoreFactory implements Collector<String> {

   public final AppSignatureProvider store;
   public final StringConverter cache;


   public StringStoreFactory(PackageInfoProvider packageInfoProvider) {
      this.store = new AppSignatureProvider(packageInfoProvider);
      this.cache = new StringConverter();
   }

   @Override
   public final Accumulator<String> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.cache;
   }

   @Override
   public final Responder getSender() {
      return this.store;
   }
}

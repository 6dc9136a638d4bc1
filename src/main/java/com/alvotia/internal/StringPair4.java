/*
 * Immutable pair of nullable strings with null-safe value equality and a matching hashCode;
 * toString is Object's.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class StringPair4 {

   public final String first;

   public final String second;

   public StringPair4(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof StringPair4)) {
         return false;
      }
      StringPair4 other = (StringPair4) o;
      if (!Intrinsics.areEqual(this.first, other.first)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.second, other.second)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Example: first null and second "b" (hash 98) give 0 * 31 + 98 = 98, and "a" with null
      // gives 97 * 31 = 3007.
      int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
      return result + (this.second != null ? this.second.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return super.toString();
   }

}

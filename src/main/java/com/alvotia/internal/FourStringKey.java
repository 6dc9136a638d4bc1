package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class FourStringKey {
   public final String first;
   public final String second;
   public final String third;
   public final String fourth;

   public FourStringKey(String first, String second, String third, String fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FourStringKey)) {
         return false;
      } else {
         FourStringKey key = (FourStringKey)other;
         if (!Intrinsics.areEqual(this.first, key.first)) {
            return false;
         } else if (!Intrinsics.areEqual(this.second, key.second)) {
            return false;
         } else if (!Intrinsics.areEqual(this.third, key.third)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fourth, key.fourth);
         }
      }
   }

   @Override
   public final int hashCode() {
      return ((this.first.hashCode() * 31 + this.second.hashCode()) * 31 + (this.third == null ? 0 : this.third.hashCode())) * 31
            + (this.fourth == null ? 0 : this.fourth.hashCode());
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}

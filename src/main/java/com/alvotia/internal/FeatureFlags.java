/*
 * Immutable value made of one label and four booleans, with equals and hashCode over all five
 * fields; toString is Object's. The no-argument constructor passes mask 31 to the mask
 * constructor, which gives label null, verbose false, enabled true, debug false and strict false.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {

   public final String label;

   public final boolean verbose;

   public final boolean enabled;

   public final boolean debug;

   public final boolean strict;

   public FeatureFlags() {
      this(false, false, false, false, 31);
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isStrict() {
      return this.strict;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FeatureFlags)) {
         return false;
      }
      FeatureFlags other = (FeatureFlags) o;
      // Intrinsics.areEqual compares the labels null-safely, so two null labels count as equal.
      if (!Intrinsics.areEqual(this.label, other.label)) {
         return false;
      }
      if (this.verbose != other.verbose) {
         return false;
      }
      if (this.enabled != other.enabled) {
         return false;
      }
      if (this.debug != other.debug) {
         return false;
      }
      return this.strict == other.strict;
   }

   @Override
   public final int hashCode() {
      // Example for the defaults (null label, only enabled true): 0, then 0 after verbose, 1 after
      // enabled, 31 after debug and 961 after strict.
      int result = this.label == null ? 0 : this.label.hashCode();
      result = result * 31 + (this.verbose ? 1 : 0);
      result = result * 31 + (this.enabled ? 1 : 0);
      result = result * 31 + (this.debug ? 1 : 0);
      return result * 31 + (this.strict ? 1 : 0);
   }

   @Override
   public final String toString() {
      return super.toString();
   }

   public FeatureFlags(String label, boolean verbose, boolean enabled, boolean debug, boolean strict) {
      this.label = label;
      this.verbose = verbose;
      this.enabled = enabled;
      this.debug = debug;
      this.strict = strict;
   }

   // Bits set in defaultsMask replace the matching argument with its default value.
   public FeatureFlags(boolean verbose, boolean enabled, boolean debug, boolean strict, int defaultsMask) {
      // The label is always null here, and bit 1 is not read. Mask 4 alone forces enabled to true
      // and keeps the other three arguments, while 31 replaces all four.
      this((String)null, (defaultsMask & 2) != 0 ? false : verbose, (defaultsMask & 4) != 0 ? true : enabled,
              (defaultsMask & 8) != 0 ? false : debug, (defaultsMask & 0x10) != 0 ? false : strict);
   }

}

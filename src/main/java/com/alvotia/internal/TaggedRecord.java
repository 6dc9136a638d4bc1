package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedRecord {
   public final String name;
   public final String alias;
   public final String tag;
   public final Integer count;

   public TaggedRecord() {
      this(0);
   }

   public TaggedRecord(Integer count, String name, String alias, String tag) {
      this.name = name;
      this.alias = alias;
      this.tag = tag;
      this.count = count;
   }

   public TaggedRecord(int mask) {
      this(null, null, null, null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TaggedRecord)) {
         return false;
      } else {
         TaggedRecord record = (TaggedRecord)other;
         if (!Intrinsics.areEqual(this.name, record.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.alias, record.alias)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tag, record.tag)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.count, record.count);
         }
      }
   }

   @Override
   public final int hashCode() {
      return (
               ((this.name == null ? 0 : this.name.hashCode()) * 31 + (this.alias == null ? 0 : this.alias.hashCode())) * 31
                  + (this.tag == null ? 0 : this.tag.hashCode())
            )
            * 31
            + (this.count == null ? 0 : this.count.hashCode());
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}

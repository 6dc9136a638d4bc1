package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.UUID;


public final class CacheEntry {
   public final Long id;
   public final String uuid;
   public final long timestamp;
   public final SessionData payload;

   public CacheEntry(Long id, String uuid, long timestamp, SessionData payload) {
      this.id = id;
      this.uuid = uuid;
      this.timestamp = timestamp;
      this.payload = payload;
   }

   public CacheEntry(long timestamp, SessionData payload) {
      this(null, UUID.randomUUID().toString(), timestamp, payload);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CacheEntry)) {
         return false;
      } else {
         CacheEntry entry = (CacheEntry)other;
         if(!Intrinsics.areEqual(this.id, entry.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.uuid, entry.uuid)) {
            return false;
         } else if(this.timestamp != entry.timestamp) {
            return false;
         } else {
            return Intrinsics.areEqual(this.payload, entry.payload);
         }
      }
   }

   @Override
   public final int hashCode() {
      Long id = this.id;
      int hash;
      if(id == null) {
         hash = 0;
      } else {
         hash = id.hashCode();
      }

      return this.payload.hashCode() + HashUtils.combineHash(this.timestamp, (hash * 31 + this.uuid.hashCode()) * 31, 31);
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}

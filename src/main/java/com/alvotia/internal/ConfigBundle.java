/*
 * Holds six optional settings (host, path and tag lists, a token, an endpoint and a header map) as
 * an immutable value object whose equality and hash are computed from all six fields. Every field
 * may be null, and both the no-argument and the int constructor produce a bundle with all fields
 * null. toString is left to Object, so it shows identity rather than contents.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;


public final class ConfigBundle {
   public final List<String> hosts;
   public final List<String> paths;
   public final List<String> tags;

   public final String token;

   public final String endpoint;

   public final Map<String, String> headers;

   public ConfigBundle() {
      this(0);
   }

   public ConfigBundle(List<String> hosts, List<String> paths, List<String> tags, String token, String endpoint, Map<String, String> headers) {
      this.hosts = hosts;
      this.paths = paths;
      this.tags = tags;
      this.token = token;
      this.endpoint = endpoint;
      this.headers = headers;
   }

   @Override
   public final String toString() {
      return super.toString();
   }

   @Override
   public final int hashCode() {
      // Each field contributes its own hashCode, or 0 when null, and the six are combined in
      // declaration order with a multiply-by-31 chain in which int overflow simply wraps. For
      // example, with only hosts set and a hosts hash of 1 the result is 31^5 = 28629151, while an
      // all-null bundle hashes to 0.
      List<String> list = this.hosts;
      int headersHash = 0;
      int hostsHash;
      if (list == null) {
         hostsHash = 0;
      } else {
         hostsHash = list.hashCode();
      }

      list = this.paths;
      int pathsHash;
      if (list == null) {
         pathsHash = 0;
      } else {
         pathsHash = list.hashCode();
      }

      list = this.tags;
      int tagsHash;
      if (list == null) {
         tagsHash = 0;
      } else {
         tagsHash = list.hashCode();
      }

      String str = this.token;
      int tokenHash;
      if (str == null) {
         tokenHash = 0;
      } else {
         tokenHash = str.hashCode();
      }

      str = this.endpoint;
      int endpointHash;
      if (str == null) {
         endpointHash = 0;
      } else {
         endpointHash = str.hashCode();
      }

      Map<String, String> map = this.headers;
      if (map != null) {
         headersHash = map.hashCode();
      }

      return (((((hostsHash * 31 + pathsHash) * 31 + tagsHash) * 31 + tokenHash) * 31 + endpointHash) * 31) + headersHash;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ConfigBundle)) {
         return false;
      } else {
         ConfigBundle other = (ConfigBundle)obj;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so list and
         // map contents decide the result rather than identity; keep this field set in step with
         // hashCode.
         if (!Intrinsics.areEqual(this.hosts, other.hosts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paths, other.paths)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, other.tags)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endpoint, other.endpoint)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.headers, other.headers);
         }
      }
   }

   public ConfigBundle(int i) {
      this(null, null, null, null, null, null);
   }
}

package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class ProfileData {

   public final ResultHolder sessionInfo;
   public final GeoPoint deviceInfo;
   public final List<KeyValuePair> eventList;
   public final Double score;
   public final String sessionId;
   public final List<ValueTriple> addressList;
   public final LocationSample networkInfo;
   public final String installId;

   public ProfileData() {
      this(0);
   }

   public ProfileData(
      ResultHolder sessionInfo,
      GeoPoint deviceInfo,
      List<KeyValuePair> eventList,
      Double score,
      String sessionId,
      List<ValueTriple> addressList,
      LocationSample networkInfo,
      String installId
   ) {
      this.sessionInfo = sessionInfo;
      this.deviceInfo = deviceInfo;
      this.eventList = eventList;
      this.score = score;
      this.sessionId = sessionId;
      this.addressList = addressList;
      this.networkInfo = networkInfo;
      this.installId = installId;
   }

   /** Creates an instance with every field unset; the argument is ignored. */
   public ProfileData(int flags) {
      this(null, null, null, null, null, null, null, null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ProfileData)) {
         return false;
      }
      ProfileData that = (ProfileData) other;
      if (!Intrinsics.areEqual(this.sessionInfo, that.sessionInfo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.deviceInfo, that.deviceInfo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.eventList, that.eventList)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.score, that.score)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.addressList, that.addressList)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.networkInfo, that.networkInfo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.installId, that.installId)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = sessionInfo == null ? 0 : sessionInfo.hashCode();
      result = result * 31 + (deviceInfo == null ? 0 : deviceInfo.hashCode());
      result = result * 31 + (eventList == null ? 0 : eventList.hashCode());
      result = result * 31 + (score == null ? 0 : score.hashCode());
      result = result * 31 + (sessionId == null ? 0 : sessionId.hashCode());
      result = result * 31 + (addressList == null ? 0 : addressList.hashCode());
      result = result * 31 + (networkInfo == null ? 0 : networkInfo.hashCode());
      result = result * 31 + (installId == null ? 0 : installId.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}

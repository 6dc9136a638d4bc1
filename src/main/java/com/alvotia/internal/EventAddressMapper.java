package com.alvotia.internal;

import com.alvotia.EventAddress;

public final class EventAddressMapper implements JsonConverter {
   @Override
   public final Object convert(Object o) {
      return convert((EventAddress) o);
   }

   public static Attributes convert(EventAddress v) {
      Attributes result;
      if (v == null) {
         result = null;
      } else {
         result = new Attributes(v.getLatitude(), v.getLongitude(), v.getStreetName(), v.getStreetNumber(), v.getNeighborhoodName(), v.getCityName(), v.getStateName(), v.getZipCode(), v.getCountryName(), v.getCountryCode(), v.getAddressLine(), v.getLocale(), 64);
      }

      return result;
   }
}

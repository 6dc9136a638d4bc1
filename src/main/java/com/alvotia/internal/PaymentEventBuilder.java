/*
 * Builds one payment event profile each time it is invoked. It first updates the registry's token
 * with the session id and builds the base event from name, tag and properties. It then converts
 * the public address, payment method, location, value and coupon types into internal records and
 * sets the resulting ProfileData on the reporter's result holder. Each optional input that is null
 * stays null in the profile instead of becoming an empty value.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.alvotia.CardInfo;
import com.alvotia.EventAddress;
import com.alvotia.EventLocation;
import com.alvotia.EventProperties;
import com.alvotia.PaymentAddress;
import com.alvotia.PaymentCoupon;
import com.alvotia.PaymentMethod;
import com.alvotia.PaymentValue;

import java.util.ArrayList;
import java.util.List;

public final class PaymentEventBuilder extends Lambda implements Function0 {
   public final ComponentRegistry registry;
   public final String sessionId;
   public final String eventName;
   public final EventLocation location;
   public final List<PaymentAddress> addresses;
   public final PaymentValue value;
   public final PaymentCoupon coupon;
   public final List<PaymentMethod> methods;
   public final String externalId;
   public final String eventTag;
   public final EventProperties properties;

   public PaymentEventBuilder(ComponentRegistry registry, String sessionId, String eventName, EventLocation location, List<PaymentAddress> addresses, PaymentValue value, PaymentCoupon coupon, List<PaymentMethod> methods, String externalId, String eventTag, EventProperties properties) {
      super(0);
      this.registry = registry;
      this.sessionId = sessionId;
      this.eventName = eventName;
      this.location = location;
      this.addresses = addresses;
      this.value = value;
      this.coupon = coupon;
      this.methods = methods;
      this.externalId = externalId;
      this.eventTag = eventTag;
      this.properties = properties;
   }

   @Override
   public final Object invoke() {
      // The token is updated before the fields are copied into locals; the rest of the method
      // reads only those locals.
      this.registry.tokenHolder.updateToken(this.sessionId);
      ComponentRegistry registry = this.registry;
      String eventName = this.eventName;
      EventLocation location = this.location;
      List<PaymentAddress> addresses = this.addresses;
      PaymentValue value = this.value;
      PaymentCoupon coupon = this.coupon;
      List<PaymentMethod> methods = this.methods;
      String externalId = this.externalId;
      String eventTag = this.eventTag;
      EventProperties properties = this.properties;
      ResultHolder event = registry.eventBuilder.build(eventName, eventTag, properties);
      ArrayList<KeyValuePair> addressList;
      if (addresses != null) {
         // collectionSizeOrDefault presizes the list to the number of addresses, falling back to
         // 10 only for non-Collection iterables.
         addressList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));
         for (PaymentAddress address : addresses) {
            String type = address.getType();
            EventAddress eventAddress = address.getAddress();
            Attributes attributes = EventAddressMapper.convert(eventAddress);
            // Each address becomes a pair of its type and its converted attributes, in input
            // order.
            addressList.add(new KeyValuePair(type, attributes));
         }
      } else {
         addressList = null;
      }

      ArrayList<ValueTriple> methodList;
      if (methods != null) {
         methodList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
         for (PaymentMethod method : methods) {
            String type = method.getType();
            CardInfo creditCardInfo = method.getCreditCardInfo();
            FourStringKey creditCard;
            // Card details are copied into FourStringKey as bin, last four digits, expiry year and
            // expiry month. An absent card stays null, so a method may carry neither card, one or
            // both.
            if (creditCardInfo == null) {
               creditCard = null;
            } else {
               creditCard = new FourStringKey(creditCardInfo.getBin(), creditCardInfo.getLastFourDigits(), creditCardInfo.getExpiryYear(), creditCardInfo.getExpiryMonth());
            }

            CardInfo debitCardInfo = method.getDebitCardInfo();
            FourStringKey debitCard;
            if (debitCardInfo == null) {
               debitCard = null;
            } else {
               debitCard = new FourStringKey(debitCardInfo.getBin(), debitCardInfo.getLastFourDigits(), debitCardInfo.getExpiryYear(), debitCardInfo.getExpiryMonth());
            }

            methodList.add(new ValueTriple(type, creditCard, debitCard));
         }
      } else {
         methodList = null;
      }

      GeoPoint geoPoint;
      if (location == null) {
         geoPoint = null;
      } else {
         // Latitude, longitude and timestamp are copied from the location as they are.
         geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude(), location.getTimestamp());
      }

      // Amount and currency both come from value, so they are either both null or both set; for
      // example, a value with amount 12.5 gives amount 12.5 and that value's currency.
      Double amount = value != null ? Double.valueOf(value.getAmount()) : null;
      String currency = value != null ? value.getCurrency() : null;
      LocationSample couponData;
      if (coupon == null) {
         couponData = null;
      } else {
         // The coupon maps to LocationSample in the order type, value, max discount, id and name.
         couponData = new LocationSample(coupon.getType(), coupon.getValue(), coupon.getMaxDiscount(), coupon.getId(), coupon.getName());
      }

      ProfileData profile = new ProfileData(event, geoPoint, addressList, amount, currency, methodList, couponData, externalId);
      // The finished profile is set on the reporter's result holder.
      this.registry.reporter.result.set(profile);
      return Unit.INSTANCE;
   }
}

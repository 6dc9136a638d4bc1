/*
 * JsonConverter that turns a PaymentAddress into a KeyValuePair of its type and its address, with
 * the address converted to Attributes through the static EventAddressMapper.convert.
 */
package com.alvotia.internal;

import com.alvotia.EventAddress;
import com.alvotia.PaymentAddress;

public final class PaymentAddressMapper
implements JsonConverter {
    public final EventAddressMapper mapper;

    public PaymentAddressMapper(EventAddressMapper eventAddressMapper) {
        this.mapper = eventAddressMapper;
    }

    @Override
    public final Object convert(Object o) {
        PaymentAddress paymentAddress = (PaymentAddress) o;
        String type = paymentAddress.getType();
        EventAddress eventAddress = paymentAddress.getAddress();
        Attributes mappedAddress = EventAddressMapper.convert(eventAddress);
        return new KeyValuePair(type, mappedAddress);
    }
}

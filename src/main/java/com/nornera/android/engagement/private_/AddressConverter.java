package com.nornera.android.engagement.private_;

import android.location.Address;

import java.util.Locale;

/** Converts between Android's {@link Address} and the stored {@link UserAddress}. */
public final class AddressConverter
{
    private Address mAddress;
    private UserAddress mUserAddress;

    public AddressConverter(Address address)
    {
        mAddress = address;
    }

    public AddressConverter(UserAddress userAddress)
    {
        mUserAddress = userAddress;
    }

    public UserAddress toUserAddress()
    {
        Locale locale = mAddress.getLocale();
        return new UserAddress(locale.getLanguage(), locale.getCountry(), mAddress.getAddressLine(0),
                mAddress.getLocality(), mAddress.getAdminArea(), mAddress.getCountryCode(),
                mAddress.getPostalCode());
    }

    public Address toAddress()
    {
        Address address = new Address(new Locale(mUserAddress.language, mUserAddress.country));
        address.setAddressLine(0, mUserAddress.addressLine);
        address.setLocality(mUserAddress.locality);
        address.setAdminArea(mUserAddress.adminArea);
        address.setCountryCode(mUserAddress.countryCode);
        address.setPostalCode(mUserAddress.postalCode);
        return address;
    }
}

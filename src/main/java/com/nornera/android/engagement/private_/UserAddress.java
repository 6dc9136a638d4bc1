package com.nornera.android.engagement.private_;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's address as the engagement SDK stores it. */
public final class UserAddress
{
    final String language;
    final String country;
    final String addressLine;
    final String locality;
    final String adminArea;
    final String countryCode;
    final String postalCode;

    UserAddress(String language, String country, String addressLine, String locality, String adminArea,
                String countryCode, String postalCode)
    {
        this.language = language;
        this.country = country;
        this.addressLine = addressLine;
        this.locality = locality;
        this.adminArea = adminArea;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
    }

    String toJson() throws JSONException
    {
        return new JSONObject().put("language", language).put("country", country)
                .put("address_line", addressLine).put("locality", locality).put("admin_area", adminArea)
                .put("country_code", countryCode).put("postal_code", postalCode).toString();
    }

    static UserAddress fromJson(String text) throws JSONException
    {
        JSONObject json = new JSONObject(text);
        return new UserAddress(json.optString("language"), json.optString("country"),
                json.optString("address_line", null), json.optString("locality", null),
                json.optString("admin_area", null), json.optString("country_code", null),
                json.optString("postal_code", null));
    }
}

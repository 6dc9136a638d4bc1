package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordJsonWriter {

    public static final String doubleKey = StringRegistry.decode(new byte[]{});
    public static final String geoKey = StringRegistry.decode(new byte[]{});
    public static final String installIdKey = StringRegistry.decode(new byte[]{});
    public static final String keyValuesKey = StringRegistry.decode(new byte[]{});
    public static final String resultKey = StringRegistry.decode(new byte[]{});
    public static final String sampleKey = StringRegistry.decode(new byte[]{});
    public static final String stringKey = StringRegistry.decode(new byte[]{});
    public static final String tripleKey = StringRegistry.decode(new byte[]{});

    public static JSONObject toJson(ProfileData data) {
        try {
            JSONObject json = new JSONObject();
            if (data.sessionInfo != null) {
                json.put(resultKey, ConfigJson.toJson(data.sessionInfo));
            }
            if (data.deviceInfo != null) {
                GeoPoint geoPoint = data.deviceInfo;
                JSONObject geoJson = new JSONObject();
                geoJson.put(Constants.KEY_A, geoPoint.latitude);
                geoJson.put(Constants.KEY_B, geoPoint.longitude);

                if (geoPoint.timestamp != null) {
                    geoJson.put(Constants.KEY_C, geoPoint.timestamp.longValue());
                }
                json.put(geoKey, geoJson);
            }
            if (data.eventList != null) {
                JSONArray eventArray = new JSONArray();

                for (KeyValuePair entry : data.eventList) {
                    JSONObject entryJson = new JSONObject();
                    entryJson.put(PairKeys.KEY, entry.key);
                    entryJson.put(PairKeys.VALUE, ValueJson.toJson(entry.value));
                    eventArray.put(entryJson);
                }
                json.put(keyValuesKey, eventArray);
            }
            if (data.score != null) {
                json.put(doubleKey, data.score.doubleValue());
            }
            if (data.sessionId != null) {
                json.put(stringKey, data.sessionId);
            }
            if (data.addressList != null) {
                JSONArray addressArray = new JSONArray();

                for (ValueTriple tripleEntry : data.addressList) {
                    JSONObject tripleJson = new JSONObject();
                    tripleJson.put(TripleKeys.LABEL, tripleEntry.label);
                    FourStringKey primaryCard = tripleEntry.primaryCard;
                    if (primaryCard != null) {
                        JSONObject cardJson = new JSONObject();
                        cardJson.put(CardKeys.BIN, primaryCard.bin);
                        cardJson.put(CardKeys.LAST_FOUR_DIGITS, primaryCard.lastFourDigits);
                        if (primaryCard.expiryYear != null) {
                            cardJson.put(CardKeys.EXPIRY_YEAR, primaryCard.expiryYear);
                        }
                        if (primaryCard.expiryMonth != null) {
                            cardJson.put(CardKeys.EXPIRY_MONTH, primaryCard.expiryMonth);
                        }
                        tripleJson.put(TripleKeys.PRIMARY_CARD, cardJson);
                    }
                    FourStringKey secondaryCard = tripleEntry.secondaryCard;
                    if (secondaryCard != null) {
                        JSONObject cardJson = new JSONObject();
                        cardJson.put(CardKeys.BIN, secondaryCard.bin);
                        cardJson.put(CardKeys.LAST_FOUR_DIGITS, secondaryCard.lastFourDigits);
                        if (secondaryCard.expiryYear != null) {
                            cardJson.put(CardKeys.EXPIRY_YEAR, secondaryCard.expiryYear);
                        }
                        if (secondaryCard.expiryMonth != null) {
                            cardJson.put(CardKeys.EXPIRY_MONTH, secondaryCard.expiryMonth);
                        }
                        tripleJson.put(TripleKeys.SECONDARY_CARD, cardJson);
                    }
                    addressArray.put(tripleJson);
                }
                json.put(tripleKey, addressArray);
            }
            if (data.networkInfo != null) {
                LocationSample sample = data.networkInfo;
                JSONObject sampleJson = new JSONObject();
                sampleJson.put(KeyNames3.keyOne, sample.label);
                if (sample.accuracy != null) {
                    sampleJson.put(KeyNames3.keyTwo, sample.accuracy.doubleValue());
                }
                if (sample.altitude != null) {
                    sampleJson.put(KeyNames3.keyThree, sample.altitude.doubleValue());
                }
                if (sample.provider != null) {
                    sampleJson.put(KeyNames3.keyFour, sample.provider);
                }
                if (sample.tag != null) {
                    sampleJson.put(KeyNames3.keyFive, sample.tag);
                }
                json.put(sampleKey, sampleJson);
            }
            if (data.installId != null) {
                json.put(installIdKey, data.installId);
            }
            return json;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

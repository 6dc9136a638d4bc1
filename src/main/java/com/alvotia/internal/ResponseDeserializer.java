/*
 * Turns a JSON object into ResponseData. Each top-level section is optional and becomes null when
 * its key is absent or holds JSON null. Inside a section, some fields are required, and a missing
 * one aborts the whole parse with IllegalArgumentException. Geo points, named entries, ranges and
 * place data are parsed inline here, while info, entry content and range bounds go to their own
 * fromJson helpers. Any failure, including a JSONException from a wrong value type, is rethrown
 * unchanged, without wrapping.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseDeserializer extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance can serve every codec.
     */
    public static final ResponseDeserializer INSTANCE = new ResponseDeserializer();

    public ResponseDeserializer() {
        // Arity 1, as Kotlin's Lambda base requires for a Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject object = (JSONObject) input;
            String infoKey = ResponseJson.INFO_KEY;
            InfoRecord info;
            // isNull is true both for an absent key and for an explicit JSON null, so either one
            // yields a null section.
            if (!object.isNull(infoKey)) {
                info = InfoRecordJson.fromJson(object.getJSONObject(infoKey));
            } else {
                info = null;
            }
            String pointKey = ResponseJson.POINT_KEY;
            GeoPoint point;
            if (!object.isNull(pointKey)) {
                JSONObject pointObject = object.getJSONObject(pointKey);
                String latitudeKey = GeoPointJson.LATITUDE_KEY;
                // Once a point object is present, latitude and longitude are required; only the
                // timestamp may be missing.
                if (pointObject.isNull(latitudeKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                // getDouble throws JSONException when the value is neither a number nor a numeric
                // string.
                double latitude = pointObject.getDouble(latitudeKey);
                String longitudeKey = GeoPointJson.LONGITUDE_KEY;
                if (pointObject.isNull(longitudeKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                double longitude = pointObject.getDouble(longitudeKey);
                String timestampKey = GeoPointJson.TIMESTAMP_KEY;
                // The boxed Long keeps an absent timestamp distinct from 0.
                Long timestamp = !pointObject.isNull(timestampKey) ? Long.valueOf(pointObject.getLong(timestampKey)) : null;
                point = new GeoPoint(latitude, longitude, timestamp);
            } else {
                point = null;
            }
            String entriesKey = ResponseJson.ENTRIES_KEY;
            ArrayList<NamedEntry> entries;
            // An empty array yields an empty list, not null, so callers can tell a missing key
            // apart from zero entries.
            if (!object.isNull(entriesKey)) {
                entries = new ArrayList<>();
                JSONArray entryArray = object.getJSONArray(entriesKey);
                int length = entryArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject entryObject = entryArray.getJSONObject(index);
                    String nameKey = NamedEntryJson.NAME_KEY;
                    // An entry lacking its name or content fails the whole response, not just that
                    // entry.
                    if (entryObject.isNull(nameKey)) {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    String name = entryObject.getString(nameKey);
                    String contentKey = NamedEntryJson.CONTENT_KEY;
                    if (entryObject.isNull(contentKey)) {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    EntryContent content = EntryContentJson.fromJson(entryObject.getJSONObject(contentKey));
                    entries.add(new NamedEntry(name, content));
                }
            } else {
                entries = null;
            }
            String valueKey = ResponseJson.VALUE_KEY;
            // The boxed Double keeps an absent value distinct from 0.0.
            Double value = !object.isNull(valueKey) ? Double.valueOf(object.getDouble(valueKey)) : null;
            String textKey = ResponseJson.TEXT_KEY;
            String text = !object.isNull(textKey) ? object.getString(textKey) : null;
            String rangesKey = ResponseJson.RANGES_KEY;
            ArrayList<RangeEntry> ranges;
            if (!object.isNull(rangesKey)) {
                ranges = new ArrayList<>();
                JSONArray rangeArray = object.getJSONArray(rangesKey);
                int length = rangeArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject rangeObject = rangeArray.getJSONObject(index);
                    String nameKey = RangeEntryJson.NAME_KEY;
                    // A range without a name aborts the parse, just as an entry without one does.
                    if (rangeObject.isNull(nameKey)) {
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    String name = rangeObject.getString(nameKey);
                    String startKey = RangeEntryJson.START_KEY;
                    RangeBound start;
                    // Both bounds are optional, so a RangeEntry may be open at either end or at
                    // both.
                    if (!rangeObject.isNull(startKey)) {
                        start = RangeBoundJson.fromJson(rangeObject.getJSONObject(startKey));
                    } else {
                        start = null;
                    }
                    String endKey = RangeEntryJson.END_KEY;
                    RangeBound end;
                    if (!rangeObject.isNull(endKey)) {
                        end = RangeBoundJson.fromJson(rangeObject.getJSONObject(endKey));
                    } else {
                        end = null;
                    }
                    ranges.add(new RangeEntry(name, start, end));
                }
            } else {
                ranges = null;
            }
            String placeKey = ResponseJson.PLACE_KEY;
            PlaceInfo place;
            if (!object.isNull(placeKey)) {
                JSONObject placeObject = object.getJSONObject(placeKey);
                String placeNameKey = PlaceInfoJson.NAME_KEY;
                // Only the place name is required; coordinates, description and type may each be
                // null independently.
                if (placeObject.isNull(placeNameKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                String placeName = placeObject.getString(placeNameKey);
                String latitudeKey = PlaceInfoJson.LATITUDE_KEY;
                Double latitude = !placeObject.isNull(latitudeKey) ? Double.valueOf(placeObject.getDouble(latitudeKey)) : null;
                String longitudeKey = PlaceInfoJson.LONGITUDE_KEY;
                Double longitude = !placeObject.isNull(longitudeKey) ? Double.valueOf(placeObject.getDouble(longitudeKey)) : null;
                String descriptionKey = PlaceInfoJson.DESCRIPTION_KEY;
                String description = !placeObject.isNull(descriptionKey) ? placeObject.getString(descriptionKey) : null;
                String typeKey = PlaceInfoJson.TYPE_KEY;
                String type = !placeObject.isNull(typeKey) ? placeObject.getString(typeKey) : null;
                place = new PlaceInfo(placeName, latitude, longitude, description, type);
            } else {
                place = null;
            }
            String extraTextKey = ResponseJson.EXTRA_TEXT_KEY;
            String extraText = !object.isNull(extraTextKey) ? object.getString(extraTextKey) : null;
            // Constructor order matches the parse order: info, point, entries, value, text,
            // ranges, place, extraText.
            return new ResponseData(info, point, entries, value, text, ranges, place, extraText);
        } catch (Throwable error) {
            // sneakyThrow throws the original Throwable itself, so callers see the same
            // JSONException or IllegalArgumentException that arose.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the compiler needs no throws clause for
        // checked types. The RuntimeException return type only lets callers write throw at the
        // call site.
        throw (T) thrown;
    }
}

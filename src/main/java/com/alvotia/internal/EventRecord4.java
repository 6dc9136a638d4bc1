/*
 * Represents one event as a name, id, timestamp and type plus a free-form JSON payload, and
 * converts it to and from one flat JSONObject. toJson copies the payload and writes the four
 * fields into it under keys read from StringRegistry. Parser.fromJson reverses this by reading and
 * removing those keys and keeping the rest as the payload. byteSize measures that same JSON.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import java.nio.charset.Charset;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecord4 {

    /**
     * Resolved once when the class initializes, so the keys are fixed for every record and for
     * Parser.
     */
    public static final String KEY_NAME = (String) StringRegistry.eventNameKey.getValue();
    public static final String KEY_ID = (String) StringRegistry.eventIdKey.getValue();
    public static final String KEY_TIMESTAMP = (String) StringRegistry.eventTimestampKey.getValue();
    public static final String KEY_TYPE = (String) StringRegistry.eventTypeKey.getValue();

    public final String name;
    public final JSONObject payload;
    public final long timestamp;
    public final String type;
    public final String id;

    public EventRecord4(String name, JSONObject payload, long timestamp, String type, String id) {
        this.name = name;
        this.payload = payload;
        this.timestamp = timestamp;
        this.type = type;
        this.id = id;
    }

    /**
     * Generates a fresh random UUID string as the id, so two records built this way differ in id
     * even when every other field matches.
     */
    public EventRecord4(String name, JSONObject payload, long timestamp, String type) {
        this(name, payload, timestamp, type, UUID.randomUUID().toString());
    }

    public JSONObject toJson() throws JSONException {
        // Copies the payload through its string form so the puts below never change this.payload.
        // A payload key equal to one of the four keys is overwritten by the field value.
        JSONObject copy = new JSONObject(this.payload.toString());
        copy.put(KEY_NAME, this.name);
        copy.put(KEY_ID, this.id);
        copy.put(KEY_TIMESTAMP, this.timestamp);
        copy.put(KEY_TYPE, this.type);
        return copy;
    }

    /**
     * Counts bytes, not chars, of the full JSON encoded with Charsets.UTF_8. A multi-byte character
     * therefore counts more than once.
     */
    public int byteSize() throws JSONException {
        String serialized = this.toJson().toString();
        Charset utf8 = Charsets.UTF_8;
        byte[] raw = serialized.getBytes(utf8);
        return raw.length;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventRecord4)) return false;
        EventRecord4 that = (EventRecord4) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        if (this.timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        return true;
    }

    public int hashCode() {
        // Calls hashCode on name, payload, type and id directly, so it expects all four to be
        // non-null.
        int result = this.name.hashCode();
        result = (result * 31) + this.payload.hashCode();
        result = HashUtils.combineHash(this.timestamp, result * 31, 31);
        result = result + this.type.hashCode();
        result = (result * 31) + this.id.hashCode();
        return result;
    }

    public String toString() {
        return super.toString();
    }

    public static final class Parser {
        public static EventRecord4 fromJson(JSONObject json) throws JSONException {
            // Works on a copy so the caller's JSON keeps its four keys. getString and getLong
            // throw JSONException when a key is missing.
            JSONObject copy = new JSONObject(json.toString());

            String k1 = EventRecord4.KEY_NAME;
            String name = copy.getString(k1);
            copy.remove(k1);

            String k2 = EventRecord4.KEY_ID;
            String id = copy.getString(k2);
            copy.remove(k2);

            String k3 = EventRecord4.KEY_TIMESTAMP;
            long timestamp = copy.getLong(k3);
            copy.remove(k3);

            String k4 = EventRecord4.KEY_TYPE;
            String type = copy.getString(k4);
            copy.remove(k4);

            // What remains after the four removals becomes the payload, so
            // fromJson(record.toJson()) gives back the same name, id, timestamp and type.
            return new EventRecord4(name, copy, timestamp, type, id);
        }
    }
}

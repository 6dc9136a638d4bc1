/*
 * Converts ChordApiV2Entity to and from JSON by walking the token stream directly. read goes
 * through the keys of one JSON object and stores each known one in its field. The seven instrument
 * keys all go through one shared list-of-strings adapter, while "chord" and "alt" are plain
 * strings. write emits the same keys for every non-null field, so an object that is read and then
 * written keeps its absent keys absent. Both directions must use the same key for a field,
 * matching the @SerializedName values on the entity.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.internal.bind.TypeAdapters;

public final class ChordApiV2Entity$TypeAdapter extends com.google.gson.TypeAdapter<com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.ChordApiV2Entity> {
    public static final com.google.gson.reflect.TypeToken<ChordApiV2Entity> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(ChordApiV2Entity.class);

    public final com.google.gson.Gson mGson;

    /**
     * Built once in the constructor and shared by all seven instrument fields. The
     * ArrayListInstantiator makes each list it reads a java.util.ArrayList, matching the declared
     * field type.
     */
    public final com.google.gson.TypeAdapter<java.util.ArrayList<java.lang.String>> mTypeAdapter0;

    public ChordApiV2Entity$TypeAdapter(final com.google.gson.Gson gson) {
        mGson = gson;
        mTypeAdapter0 = new com.vimeo.stag.KnownTypeAdapters.ListTypeAdapter<java.lang.String, java.util.ArrayList<java.lang.String>>(com.google.gson.internal.bind.TypeAdapters.STRING, new com.vimeo.stag.KnownTypeAdapters.ArrayListInstantiator<java.lang.String>());

    }

    @Override
    public ChordApiV2Entity read(final com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        final com.google.gson.stream.JsonToken peek = reader.peek();
        // A JSON null yields a null entity rather than an empty one.
        if (com.google.gson.stream.JsonToken.NULL == peek) {
            reader.nextNull();
            return null;
        }

        // Any other token, such as a string or an array, is skipped whole so the reader moves on
        // to the next value, and the caller gets null instead of an exception.
        if (com.google.gson.stream.JsonToken.BEGIN_OBJECT != peek) {
            reader.skipValue();
            return null;
        }

        reader.beginObject();

        // Uses the public no-arg constructor, so every field starts null and stays null when its
        // key is missing.
        final ChordApiV2Entity result = new ChordApiV2Entity();



        // Example: {"chord":"C","guitar":["a","b"],"x":1} gives name "C" and a guitar list of two
        // strings, skips "x", and leaves alt and the other six lists null. A key seen twice keeps
        // its last value.
        while (reader.hasNext()) {
            final java.lang.String name = reader.nextName();
            switch (name) {
            case "guitar": {
                
                    result.guitar = mTypeAdapter0.read(reader);
                
            
                // continue goes straight to the next key of the while loop, past the end of the
                // switch.
                continue;
            }
            case "cavaco": {
                
                    result.cavaco = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "keyboard": {
                
                    result.keyboard = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "ukulele": {
                
                    result.ukulele = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "viola": {
                
                    // The key "viola" maps to violaCaipiraD, "viola_mi" to violaCaipiraE and
                    // "viola_ra" to violaCaipiraRA; these pairs must stay in step with the write
                    // side and with the entity's annotations.
                    result.violaCaipiraD = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "viola_mi": {
                
                    result.violaCaipiraE = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "viola_ra": {
                
                    result.violaCaipiraRA = mTypeAdapter0.read(reader);
                
            
                continue;
            }
            case "chord": {
                
                    // The JSON key "chord" fills the field called name; there is no field called
                    // chord.
                    result.name = TypeAdapters.STRING.read(reader);
                
            
                continue;
            }
            case "alt": {
                
                    result.alt = TypeAdapters.STRING.read(reader);
                
            
                continue;
            }
            default: {
                // An unknown key must be skipped together with its value; otherwise the next
                // nextName call would land on a value and throw.
                reader.skipValue();
            }
            }
        }

        // Consumes the closing brace so the reader is left just after this object for whatever
        // contains it.
        reader.endObject();
        return result;
    }

    @Override
    public void write(final com.google.gson.stream.JsonWriter writer, final ChordApiV2Entity value) throws java.io.IOException {
        // A null entity is written as JSON null, the mirror of the null case in read.
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        // Null fields are left out rather than written as null, so an entity with only some
        // instruments set produces only those keys.
        if (value.guitar != null) {
            writer.name("guitar");
            
                mTypeAdapter0.write(writer, value.guitar);
            
        
        }
        if (value.cavaco != null) {
            writer.name("cavaco");
            
                mTypeAdapter0.write(writer, value.cavaco);
            
        
        }
        if (value.keyboard != null) {
            writer.name("keyboard");
            
                mTypeAdapter0.write(writer, value.keyboard);
            
        
        }
        if (value.ukulele != null) {
            writer.name("ukulele");
            
                mTypeAdapter0.write(writer, value.ukulele);
            
        
        }
        if (value.violaCaipiraD != null) {
            writer.name("viola");
            
                mTypeAdapter0.write(writer, value.violaCaipiraD);
            
        
        }
        if (value.violaCaipiraE != null) {
            writer.name("viola_mi");
            
                mTypeAdapter0.write(writer, value.violaCaipiraE);
            
        
        }
        if (value.violaCaipiraRA != null) {
            writer.name("viola_ra");
            
                mTypeAdapter0.write(writer, value.violaCaipiraRA);
            
        
        }
        if (value.name != null) {
            writer.name("chord");
            
                TypeAdapters.STRING.write(writer, value.name);
            
        
        }
        if (value.alt != null) {
            writer.name("alt");
            
                TypeAdapters.STRING.write(writer, value.alt);
            
        
        }
        writer.endObject();
    }
}

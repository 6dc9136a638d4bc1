/*
 * Converts GenreApiV2Entity to and from JSON by walking the token stream, going through the
 * entity's setters and getters rather than its fields. read fills "id", "nome", "url" and
 * "acessos" as strings and "total_artistas" as an int, skipping any other key. write emits each
 * string key only when its value is non-null, but always emits "total_artistas". The key names
 * here must match the @SerializedName values on the entity.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.internal.bind.TypeAdapters;

public final class GenreApiV2Entity$TypeAdapter extends com.google.gson.TypeAdapter<com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.GenreApiV2Entity> {
    public static final com.google.gson.reflect.TypeToken<GenreApiV2Entity> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(GenreApiV2Entity.class);

    public final com.google.gson.Gson mGson;

    public GenreApiV2Entity$TypeAdapter(final com.google.gson.Gson gson) {
        mGson = gson;
        
    }

    @Override
    public GenreApiV2Entity read(final com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        final com.google.gson.stream.JsonToken peek = reader.peek();
        // A JSON null gives a null genre, which ArtistApiV2Entity.getArtistBusinessObject passes
        // on as null.
        if (com.google.gson.stream.JsonToken.NULL == peek) {
            reader.nextNull();
            return null;
        }

        // A non-object value is skipped whole and gives null, so one malformed genre does not stop
        // the enclosing parse.
        if (com.google.gson.stream.JsonToken.BEGIN_OBJECT != peek) {
            reader.skipValue();
            return null;
        }

        reader.beginObject();

        // Starts with null strings and numArtists at 0, so a missing key leaves that default.
        final GenreApiV2Entity result = new GenreApiV2Entity();



        while (reader.hasNext()) {
            final java.lang.String name = reader.nextName();
            switch (name) {
            case "id": {
                final java.lang.String id = TypeAdapters.STRING.read(reader);
                result.setId(id);
                break;
            }
            case "nome": {
                final java.lang.String name2 = TypeAdapters.STRING.read(reader);
                result.setName(name2);
                break;
            }
            case "url": {
                final java.lang.String url = TypeAdapters.STRING.read(reader);
                result.setUrl(url);
                break;
            }
            case "acessos": {
                // hits is kept as text. TypeAdapters.STRING also accepts a JSON number here and
                // returns it as a string, so 1500 becomes "1500".
                final java.lang.String hits = TypeAdapters.STRING.read(reader);
                result.setHits(hits);
                break;
            }
            case "total_artistas": {
                // Passes getNumArtists(), which is 0 on the fresh entity, as the second argument
                // together with the reader.
                final int numArtists = com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, result.getNumArtists());
                result.setNumArtists(numArtists);
                break;
            }
            default: {
                // Skipping the unknown value keeps the reader on the next key.
                reader.skipValue();
            }
            }
        }

        reader.endObject();
        return result;
    }

    @Override
    public void write(final com.google.gson.stream.JsonWriter writer, final GenreApiV2Entity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        final java.lang.String id = value.getId();
        if (id != null) {
            writer.name("id");
            
                TypeAdapters.STRING.write(writer, id);
            
        
        }
        final java.lang.String name = value.getName();
        if (name != null) {
            writer.name("nome");
            
                TypeAdapters.STRING.write(writer, name);
            
        
        }
        final java.lang.String url = value.getUrl();
        if (url != null) {
            writer.name("url");
            
                TypeAdapters.STRING.write(writer, url);
            
        
        }
        final java.lang.String hits = value.getHits();
        if (hits != null) {
            writer.name("acessos");
            
                TypeAdapters.STRING.write(writer, hits);
            
        
        }
        // Unlike the string fields, the count has no null check and is always written, so a genre
        // whose count was never set is written with total_artistas 0.
        writer.name("total_artistas");
        writer.value(value.getNumArtists());
        writer.endObject();
    }
}

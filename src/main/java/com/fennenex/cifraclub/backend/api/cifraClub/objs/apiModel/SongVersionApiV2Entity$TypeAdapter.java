/*
 * Converts SongVersionApiV2Entity to and from JSON with Gson's streaming reader and writer, one
 * key at a time. Reading maps id_cifra, acessos, versao, instrumento, label, video-aula and url
 * through the entity's setters and skips every other key, dificuldade included. Writing emits the
 * same keys, leaving out null strings and a null video lesson; acessos is always written. The
 * nested video lesson goes through a VideoLessonApiV2Entity adapter that Gson supplies when this
 * adapter is built.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

/**
 * TypeAdapter for type {@link SongVersionApiV2Entity}.
 */
public final class SongVersionApiV2Entity$TypeAdapter extends TypeAdapter<SongVersionApiV2Entity> {

    /**
     * Type token for this entity, so the adapter can be matched by type.
     */
    public static final TypeToken<SongVersionApiV2Entity> TYPE_TOKEN = TypeToken.get(SongVersionApiV2Entity.class);

    public final Gson mGson;
    public final TypeAdapter<VideoLessonApiV2Entity> mTypeAdapter0;

    public SongVersionApiV2Entity$TypeAdapter(Gson gson) {
        this.mGson = gson;
        // Fetched once from the Gson instance using the video lesson adapter's token, then reused
        // by every read and write.
        mTypeAdapter0 = gson.getAdapter(VideoLessonApiV2Entity$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public SongVersionApiV2Entity read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        // A JSON null gives null and an object builds an entity. Any other token, such as an array
        // or a string, is consumed and yields null.
        switch (token) {

            case NULL:
                reader.nextNull();
                return null;

            case BEGIN_OBJECT:
                reader.beginObject();
                // Starts from the no-argument constructor, so absent keys keep their defaults:
                // null strings and 0 hits.
                SongVersionApiV2Entity instance = new SongVersionApiV2Entity();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "id_cifra":
                            instance.setId(TypeAdapters.STRING.read(reader));
                            break;
                        case "acessos":
                            instance.setHits(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, instance.getHits()));
                            break;
                        case "versao":
                            instance.setVersion(TypeAdapters.STRING.read(reader));
                            break;
                        case "instrumento":
                            instance.setInstrument(TypeAdapters.STRING.read(reader));
                            break;
                        case "label":
                            instance.setLabel(TypeAdapters.STRING.read(reader));
                            break;
                        case "video-aula":
                            // Hands the nested value, which may be null, to the shared video
                            // lesson adapter.
                            instance.setVideoLesson(mTypeAdapter0.read(reader));
                            break;
                        case "url":
                            instance.setUrl(TypeAdapters.STRING.read(reader));
                            break;
                        default:
                            // Unknown keys are skipped whole, so the reader stays positioned at
                            // the next name.
                            reader.skipValue();
                            break;
                    }
                }
                // Closing the object keeps the reader aligned for whatever value encloses this
                // one.
                reader.endObject();
                return instance;

            default:
                reader.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter writer, SongVersionApiV2Entity instance) throws IOException {
        // A null entity is written as JSON null, mirroring what read returns for one.
        if (instance == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        if (instance.getId() != null) {
            writer.name("id_cifra");
            TypeAdapters.STRING.write(writer, instance.getId());
        }
        // hits is a primitive int, so it has no null guard; a value of 0 is written as
        // "acessos":0.
        writer.name("acessos");
        writer.value(instance.getHits());
        if (instance.getVersion() != null) {
            writer.name("versao");
            TypeAdapters.STRING.write(writer, instance.getVersion());
        }
        if (instance.getInstrument() != null) {
            writer.name("instrumento");
            TypeAdapters.STRING.write(writer, instance.getInstrument());
        }
        if (instance.getLabel() != null) {
            writer.name("label");
            TypeAdapters.STRING.write(writer, instance.getLabel());
        }
        if (instance.getVideoLesson() != null) {
            writer.name("video-aula");
            mTypeAdapter0.write(writer, instance.getVideoLesson());
        }
        if (instance.getUrl() != null) {
            writer.name("url");
            TypeAdapters.STRING.write(writer, instance.getUrl());
        }
        // difficulty is never written, so it does not survive a JSON round trip, though parceling
        // keeps it.
        writer.endObject();
    }

}

/*
 * Converts between JSON objects and VideoLessonApiV2Entity for Gson, using the API's key names
 * ("nome", "musica", "duracao" and so on). read fills a fresh entity key by key through its
 * setters and skips unknown keys. write emits the string and nested-song fields only when they are
 * non-null, but always emits the three primitive fields. The nested song goes through an adapter
 * fetched from Gson. The transient genre, instrument, type and teacher fields are not handled
 * here.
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

public final class VideoLessonApiV2Entity$TypeAdapter extends TypeAdapter<VideoLessonApiV2Entity> {
  public static final TypeToken<VideoLessonApiV2Entity> TYPE_TOKEN = TypeToken.get(VideoLessonApiV2Entity.class);

  public final Gson mGson;
  public final TypeAdapter<SongApiV2Entity> mTypeAdapter0;

  public VideoLessonApiV2Entity$TypeAdapter(Gson gson) {
    this.mGson = gson;
    // Fetched once here, so every read and write reuses the same SongApiV2Entity adapter that Gson
    // resolves.
    this.mTypeAdapter0 = gson.getAdapter(TypeToken.get(SongApiV2Entity.class));
  }

  @SuppressWarnings({"all", "unchecked"})
  @Override
  public VideoLessonApiV2Entity read(JsonReader in) throws IOException {
    // Null and non-object input both produce null. A non-object value is consumed first, so the
    // surrounding read can continue.
    final JsonToken token = in.peek();
    if (JsonToken.NULL == token) {
      in.nextNull();
      return null;
    }
    if (JsonToken.BEGIN_OBJECT != token) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    final com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.VideoLessonApiV2Entity object = new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.VideoLessonApiV2Entity();

    while (in.hasNext()) {
      final String name = in.nextName();
      switch (name) {
        case "id_youtube": {
          object.setIdYouTube(TypeAdapters.STRING.read(in));
          break;
        }
        case "nome": {
          object.setName(TypeAdapters.STRING.read(in));
          break;
        }
        case "url": {
          object.setUrl(TypeAdapters.STRING.read(in));
          break;
        }
        case "musica": {
          object.setSong(mTypeAdapter0.read(in));
          break;
        }
        case "img": {
          object.setImage(TypeAdapters.STRING.read(in));
          break;
        }
        case "duracao": {
          // The field's current value, 0 on a fresh object, is passed to the primitive reader
          // along with the stream, and the result is stored back as an int.
          object.setDuration(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, object.getDuration()));
          break;
        }
        case "acessos": {
          object.setHits(KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, object.getHits()));
          break;
        }
        case "cc": {
          // "cc" maps to closedCaptionAvailable and is read the same way as the int fields.
          object.setClosedCaptionAvailable(KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, object.isClosedCaptionAvailable()));
          break;
        }
        default:
          in.skipValue();
          break;
      }
    }

    in.endObject();
    return object;
  }

  @SuppressWarnings({"all", "unchecked"})
  @Override
  public void write(JsonWriter out, VideoLessonApiV2Entity object) throws IOException {
    if (object == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    if (object.getIdYouTube() != null) {
      out.name("id_youtube");
      TypeAdapters.STRING.write(out, object.getIdYouTube());
    }

    if (object.getName() != null) {
      out.name("nome");
      TypeAdapters.STRING.write(out, object.getName());
    }

    if (object.getUrl() != null) {
      out.name("url");
      TypeAdapters.STRING.write(out, object.getUrl());
    }

    if (object.getSong() != null) {
      out.name("musica");
      mTypeAdapter0.write(out, object.getSong());
    }

    if (object.getImage() != null) {
      out.name("img");
      TypeAdapters.STRING.write(out, object.getImage());
    }

    // Primitives cannot be null, so these keys appear in every written object. Example: an entity
    // that was never filled in still writes "duracao":0, "acessos":0 and "cc":false.
    out.name("duracao");
    out.value(object.getDuration());

    out.name("acessos");
    out.value(object.getHits());

    out.name("cc");
    out.value(object.isClosedCaptionAvailable());

    out.endObject();
  }
}

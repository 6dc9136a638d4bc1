/*
 * Converts between JSON objects and SongVersionsResultApiV2Entity for Gson. The constructor takes
 * the element adapter for SongVersionApiV2Entity from the Gson instance and wraps it in a list
 * adapter that builds ArrayList values. read walks the object's keys and fills a fresh entity
 * through its setters. write emits only the non-null fields, and "label" is neither read nor
 * written.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.ArrayList;

public final class SongVersionsResultApiV2Entity$TypeAdapter extends TypeAdapter<SongVersionsResultApiV2Entity> {
  public static final TypeToken<SongVersionsResultApiV2Entity> TYPE_TOKEN = TypeToken.get(SongVersionsResultApiV2Entity.class);

  public final Gson mGson;
  public final TypeAdapter<SongVersionApiV2Entity> mTypeAdapter0;
  public final TypeAdapter<ArrayList<SongVersionApiV2Entity>> mTypeAdapter1;

  public SongVersionsResultApiV2Entity$TypeAdapter(Gson gson) {
    this.mGson = gson;
    // Resolved through the Gson instance, so whichever adapter Gson chooses for
    // SongVersionApiV2Entity decodes each list element.
    this.mTypeAdapter0 = gson.getAdapter(SongVersionApiV2Entity$TypeAdapter.TYPE_TOKEN);
    this.mTypeAdapter1 = new KnownTypeAdapters.ListTypeAdapter<SongVersionApiV2Entity, ArrayList<SongVersionApiV2Entity>>(mTypeAdapter0, new KnownTypeAdapters.ArrayListInstantiator<SongVersionApiV2Entity>());
  }

  @SuppressWarnings({"all", "unchecked"})
  @Override
  public SongVersionsResultApiV2Entity read(JsonReader in) throws IOException {
    // A JSON null yields null. Any other non-object value, such as an array, is consumed and also
    // yields null rather than failing, so the reader stays positioned after it.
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
    final com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionsResultApiV2Entity object = new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionsResultApiV2Entity();

    // Example: {"tipo":2,"songs":[...],"x":1} gives type 2 and the decoded list, and "x" is
    // skipped. Keys that are absent leave their field null.
    while (in.hasNext()) {
      final String name = in.nextName();
      switch (name) {
        case "songs": {
          object.setSongs(mTypeAdapter1.read(in));
          break;
        }
        case "tipo": {
          object.setType(KnownTypeAdapters.INTEGER.read(in));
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
  public void write(JsonWriter out, SongVersionsResultApiV2Entity object) throws IOException {
    if (object == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    // Null fields are left out entirely, so reading the output back gives null for them again.
    if (object.getType() != null) {
      out.name("tipo");
      KnownTypeAdapters.INTEGER.write(out, object.getType());
    }

    if (object.getSongs() != null) {
      out.name("songs");
      mTypeAdapter1.write(out, object.getSongs());
    }

    out.endObject();
  }
}

/*
 * Lets Gson find the JSON adapters for the API entity classes. Gson calls create with each
 * requested type, and the factory returns a new adapter when the raw class exactly matches one of
 * the six entity classes. For any other type it returns null, which is Gson's signal to try its
 * next factory or its own reflective adapter.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {

  @SuppressWarnings({ "all", "unchecked" })
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Comparison is by class identity, so a subclass of an entity, or a generic wrapper such as
    // ArrayList<SongVersionApiV2Entity>, is not matched here.
    Class<? super T> clazz = type.getRawType();
    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.ChordApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.ChordApiV2Entity$TypeAdapter(gson);
    }

    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionApiV2Entity$TypeAdapter(gson);
    }

    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.GenreApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.GenreApiV2Entity$TypeAdapter(gson);
    }

    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.VideoLessonApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.VideoLessonApiV2Entity$TypeAdapter(gson);
    }

    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionsResultApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongVersionsResultApiV2Entity$TypeAdapter(gson);
    }

    if (clazz == com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.CifraApiV2Entity.class) {
      return (TypeAdapter<T>) new com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.CifraApiV2Entity$TypeAdapter(gson);
    }

    return null;
  }
}

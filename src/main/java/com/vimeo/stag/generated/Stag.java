package com.vimeo.stag.generated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The factory that Stag's annotation processor generates for the @UseStag classes. No processor
 * runs in this build, so it hands every type back to Gson, which then maps the same
 * @SerializedName fields by reflection.
 */
public final class Stag {
    private Stag() {}

    public static class Factory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    }
}

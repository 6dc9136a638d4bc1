/*
 * Reads and writes CifraApiV2Entity as a JSON object, mapping each wire name to one setter on read
 * and one getter on write. The constructor fetches the nested adapters from the given Gson once
 * and wraps the chord, version and string element adapters in list adapters, so read and write
 * reuse them without further lookups. read returns null for a JSON null or any non-object value,
 * and ignores names it does not know. write leaves out reference fields that are null but always
 * emits the primitive ones. Names on input may come in any order, since each is handled as it
 * arrives.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import static com.google.gson.internal.bind.TypeAdapters.STRING;
import static com.vimeo.stag.KnownTypeAdapters.INTEGER;
import static com.vimeo.stag.KnownTypeAdapters.LONG;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters.ArrayListInstantiator;
import com.vimeo.stag.KnownTypeAdapters.ListTypeAdapter;
import com.vimeo.stag.KnownTypeAdapters.PrimitiveBooleanTypeAdapter;
import com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

public final class CifraApiV2Entity$TypeAdapter extends TypeAdapter<CifraApiV2Entity> {
    /**
     * Token other adapters can pass to Gson.getAdapter to reach this type, the same way the
     * constructor reaches the video lesson, chord and version adapters through their TYPE_TOKEN
     * constants.
     */
    public static final TypeToken<CifraApiV2Entity> TYPE_TOKEN = TypeToken.get(CifraApiV2Entity.class);
    public final Gson mGson;
    public final TypeAdapter<SongApiV2Entity> mTypeAdapter0;
    public final TypeAdapter<VideoLessonApiV2Entity> mTypeAdapter1;
    public final TypeAdapter<ChordApiV2Entity> mTypeAdapter2;
    /**
     * Applies mTypeAdapter2 to each element and produces an ArrayList, so the result fits
     * setChords without conversion.
     */
    public final TypeAdapter<ArrayList<ChordApiV2Entity>> mTypeAdapter3;
    public final TypeAdapter<SongVersionsResultApiV2Entity> mTypeAdapter4;
    public final TypeAdapter<ArrayList<SongVersionsResultApiV2Entity>> mTypeAdapter5;
    /**
     * Uses Gson's built-in STRING adapter per element, for the contributors array.
     */
    public final TypeAdapter<ArrayList<String>> mTypeAdapter6;

    public CifraApiV2Entity$TypeAdapter(Gson gson) {
        this.mGson = gson;
        // The song adapter is looked up through a fresh TypeToken rather than a TYPE_TOKEN
        // constant; Gson resolves whichever adapter it has for SongApiV2Entity either way.
        this.mTypeAdapter0 = gson.getAdapter(TypeToken.get(SongApiV2Entity.class));
        this.mTypeAdapter1 = gson.getAdapter(VideoLessonApiV2Entity$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter2 = gson.getAdapter(ChordApiV2Entity$TypeAdapter.TYPE_TOKEN);
        // The list adapters are built here rather than fetched from Gson, and each wraps the
        // element adapter assigned just above, so the element adapters must be assigned first.
        this.mTypeAdapter3 = new ListTypeAdapter<>(this.mTypeAdapter2, new ArrayListInstantiator<>());
        this.mTypeAdapter4 = gson.getAdapter(SongVersionsResultApiV2Entity$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter5 = new ListTypeAdapter<>(this.mTypeAdapter4, new ArrayListInstantiator<>());
        this.mTypeAdapter6 = new ListTypeAdapter<>(TypeAdapters.STRING, new ArrayListInstantiator<>());
    }

    @Override
    public CifraApiV2Entity read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and mapped to a null entity.
        if (JsonToken.NULL == jsonReader.peek()) {
            jsonReader.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != jsonReader.peek()) {
            // Any other non-object value, such as an array or a number, is skipped whole and also
            // yields null instead of throwing, leaving the reader positioned after that value.
            jsonReader.skipValue();
            return null;
        } else {
            jsonReader.beginObject();
            // Starts from the no-argument constructor, so fields whose names never appear keep
            // their initial values: status stays CIFRA_STATUS_OK and scroll speed stays -1.
            CifraApiV2Entity cifra = new CifraApiV2Entity();

            // If a name appears twice, the later value overwrites the earlier one through the
            // setter.
            while(jsonReader.hasNext()) {
                switch(jsonReader.nextName()) {
                    case "songListId":
                        cifra.setSongListId(LONG.read(jsonReader));
                        break;
                    case "id":
                        cifra.setId(STRING.read(jsonReader));
                        break;
                    case "tipo":
                        // Primitive fields go through Stag's primitive readers, which receive the
                        // field's current value as their second argument.
                        cifra.setType(PrimitiveIntTypeAdapter.read(jsonReader, cifra.getType()));
                        break;
                    case "cifra":
                        cifra.setStringCifra(STRING.read(jsonReader));
                        break;
                    case "versao":
                        cifra.setVersion(STRING.read(jsonReader));
                        break;
                    case "instrumento":
                        cifra.setInstrument(STRING.read(jsonReader));
                        break;
                    case "label":
                        cifra.setLabel(STRING.read(jsonReader));
                        break;
                    case "tom_modificado":
                        cifra.setModifiedTone(STRING.read(jsonReader));
                        break;
                    case "tom":
                        cifra.setOriginalTone(STRING.read(jsonReader));
                        break;
                    case "originalForma":
                        cifra.setOriginalShape(STRING.read(jsonReader));
                        break;
                    case "forma":
                        cifra.setShape(STRING.read(jsonReader));
                        break;
                    case "isMinorScale":
                        cifra.setMinorScale(PrimitiveBooleanTypeAdapter.read(jsonReader, cifra.isMinorScale()));
                        break;
                    case "afinacao":
                        cifra.setTune(STRING.read(jsonReader));
                        break;
                    case "capo":
                        cifra.setCapo(PrimitiveIntTypeAdapter.read(jsonReader, cifra.getCapo()));
                        break;
                    case "dificuldade":
                        cifra.setDifficulty(PrimitiveIntTypeAdapter.read(jsonReader, cifra.getDifficulty()));
                        break;
                    case "fonte":
                        cifra.setFont(STRING.read(jsonReader));
                        break;
                    case "img":
                        cifra.setImage(STRING.read(jsonReader));
                        break;
                    case "acessos":
                        // acessos, originalCapo, originalTune and order are boxed Integer fields
                        // and the id fields are boxed Long, so unlike the primitive fields they
                        // can hold null.
                        cifra.setHits(INTEGER.read(jsonReader));
                        break;
                    case "url":
                        cifra.setUrl(STRING.read(jsonReader));
                        break;
                    case "musica":
                        // Nested objects are read with the adapters resolved in the constructor.
                        cifra.setSong(this.mTypeAdapter0.read(jsonReader));
                        break;
                    case "video-aula":
                        cifra.setVideoLesson(this.mTypeAdapter1.read(jsonReader));
                        break;
                    case "acordes":
                        // The list adapters are used here instead of the element adapters, because
                        // these JSON values are arrays.
                        cifra.setChords(this.mTypeAdapter3.read(jsonReader));
                        break;
                    case "versoes":
                        cifra.setVersions(this.mTypeAdapter5.read(jsonReader));
                        break;
                    case "json":
                        cifra.setJson(STRING.read(jsonReader));
                        break;
                    case "erro_tabs":
                        cifra.setErroTabs(PrimitiveBooleanTypeAdapter.read(jsonReader, cifra.isErroTabs()));
                        break;
                    case "status":
                        cifra.setStatus(PrimitiveIntTypeAdapter.read(jsonReader, cifra.getStatus()));
                        break;
                    case "scroll_speed":
                        cifra.setScrollSpeed(PrimitiveIntTypeAdapter.read(jsonReader, cifra.getScrollSpeed()));
                        break;
                    case "originalCapo":
                        cifra.setOriginalCapo(INTEGER.read(jsonReader));
                        break;
                    case "originalTune":
                        cifra.setOriginalTune(INTEGER.read(jsonReader));
                        break;
                    case "idSongFromList":
                        cifra.setIdSongFromList(LONG.read(jsonReader));
                        break;
                    case "order":
                        cifra.setOrder(INTEGER.read(jsonReader));
                        break;
                    case "idSong":
                        cifra.setIdSong(LONG.read(jsonReader));
                        break;
                    case "idAPI":
                        cifra.setIdAPI(LONG.read(jsonReader));
                        break;
                    case "compositores":
                        cifra.setSongwriters(STRING.read(jsonReader));
                        break;
                    case "contribuidores":
                        cifra.setContributors(this.mTypeAdapter6.read(jsonReader));
                        break;
                    default:
                        // The value of an unknown name is skipped whatever its shape, so extra
                        // server fields do not stop parsing.
                        jsonReader.skipValue();
                }
            }

            // Consumes the closing brace; without it the enclosing reader would still be inside
            // this object.
            jsonReader.endObject();
            return cifra;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, CifraApiV2Entity cifraApiV2Entity) throws IOException {
        // A null entity becomes a JSON null, matching what read returns for one.
        if (cifraApiV2Entity == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            if (cifraApiV2Entity.getSongListId() != null) {
                jsonWriter.name("songListId");
                LONG.write(jsonWriter, cifraApiV2Entity.getSongListId());
            }

            if (cifraApiV2Entity.getId() != null) {
                jsonWriter.name("id");
                STRING.write(jsonWriter, cifraApiV2Entity.getId());
            }

            // tipo is always written because type is a primitive int; the cast only widens it to
            // the long overload and keeps the value.
            jsonWriter.name("tipo");
            jsonWriter.value((long)cifraApiV2Entity.getType());
            if (cifraApiV2Entity.getStringCifra() != null) {
                jsonWriter.name("cifra");
                STRING.write(jsonWriter, cifraApiV2Entity.getStringCifra());
            }

            if (cifraApiV2Entity.getVersion() != null) {
                jsonWriter.name("versao");
                STRING.write(jsonWriter, cifraApiV2Entity.getVersion());
            }

            if (cifraApiV2Entity.getInstrument() != null) {
                jsonWriter.name("instrumento");
                STRING.write(jsonWriter, cifraApiV2Entity.getInstrument());
            }

            if (cifraApiV2Entity.getLabel() != null) {
                jsonWriter.name("label");
                STRING.write(jsonWriter, cifraApiV2Entity.getLabel());
            }

            if (cifraApiV2Entity.getModifiedTone() != null) {
                jsonWriter.name("tom_modificado");
                STRING.write(jsonWriter, cifraApiV2Entity.getModifiedTone());
            }

            if (cifraApiV2Entity.getOriginalTone() != null) {
                jsonWriter.name("tom");
                STRING.write(jsonWriter, cifraApiV2Entity.getOriginalTone());
            }

            if (cifraApiV2Entity.getOriginalShape() != null) {
                jsonWriter.name("originalForma");
                STRING.write(jsonWriter, cifraApiV2Entity.getOriginalShape());
            }

            if (cifraApiV2Entity.getShape() != null) {
                jsonWriter.name("forma");
                STRING.write(jsonWriter, cifraApiV2Entity.getShape());
            }

            // Primitive booleans are always written, even when false.
            jsonWriter.name("isMinorScale");
            jsonWriter.value(cifraApiV2Entity.isMinorScale());
            if (cifraApiV2Entity.getTune() != null) {
                jsonWriter.name("afinacao");
                STRING.write(jsonWriter, cifraApiV2Entity.getTune());
            }

            jsonWriter.name("capo");
            jsonWriter.value((long)cifraApiV2Entity.getCapo());
            jsonWriter.name("dificuldade");
            jsonWriter.value((long)cifraApiV2Entity.getDifficulty());
            if (cifraApiV2Entity.getFont() != null) {
                jsonWriter.name("fonte");
                STRING.write(jsonWriter, cifraApiV2Entity.getFont());
            }

            if (cifraApiV2Entity.getImage() != null) {
                jsonWriter.name("img");
                STRING.write(jsonWriter, cifraApiV2Entity.getImage());
            }

            // getHits never returns null and turns a missing count into 0, so acessos is always
            // written; reading it back then gives hits 0 rather than null.
            if (cifraApiV2Entity.getHits() != null) {
                jsonWriter.name("acessos");
                INTEGER.write(jsonWriter, cifraApiV2Entity.getHits());
            }

            if (cifraApiV2Entity.getUrl() != null) {
                jsonWriter.name("url");
                STRING.write(jsonWriter, cifraApiV2Entity.getUrl());
            }

            // getSong never returns null either: with no song it returns a new empty
            // SongApiV2Entity, so musica is always written, holding whatever that empty object
            // serializes to.
            if (cifraApiV2Entity.getSong() != null) {
                jsonWriter.name("musica");
                this.mTypeAdapter0.write(jsonWriter, cifraApiV2Entity.getSong());
            }

            if (cifraApiV2Entity.getVideoLesson() != null) {
                jsonWriter.name("video-aula");
                this.mTypeAdapter1.write(jsonWriter, cifraApiV2Entity.getVideoLesson());
            }

            // Each list is written whole through its list adapter; an empty list gives an empty
            // array, while null leaves the key out.
            if (cifraApiV2Entity.getChords() != null) {
                jsonWriter.name("acordes");
                this.mTypeAdapter3.write(jsonWriter, cifraApiV2Entity.getChords());
            }

            if (cifraApiV2Entity.getVersions() != null) {
                jsonWriter.name("versoes");
                this.mTypeAdapter5.write(jsonWriter, cifraApiV2Entity.getVersions());
            }

            if (cifraApiV2Entity.getJson() != null) {
                jsonWriter.name("json");
                STRING.write(jsonWriter, cifraApiV2Entity.getJson());
            }

            // erro_tabs, status and scroll_speed are always written, so an entity read without
            // these keys writes them back as false, CIFRA_STATUS_OK and -1.
            jsonWriter.name("erro_tabs");
            jsonWriter.value(cifraApiV2Entity.isErroTabs());
            jsonWriter.name("status");
            jsonWriter.value((long)cifraApiV2Entity.getStatus());
            jsonWriter.name("scroll_speed");
            jsonWriter.value((long)cifraApiV2Entity.getScrollSpeed());
            if (cifraApiV2Entity.getOriginalCapo() != null) {
                jsonWriter.name("originalCapo");
                INTEGER.write(jsonWriter, cifraApiV2Entity.getOriginalCapo());
            }

            if (cifraApiV2Entity.getOriginalTune() != null) {
                jsonWriter.name("originalTune");
                INTEGER.write(jsonWriter, cifraApiV2Entity.getOriginalTune());
            }

            if (cifraApiV2Entity.getIdSongFromList() != null) {
                jsonWriter.name("idSongFromList");
                LONG.write(jsonWriter, cifraApiV2Entity.getIdSongFromList());
            }

            if (cifraApiV2Entity.getOrder() != null) {
                jsonWriter.name("order");
                INTEGER.write(jsonWriter, cifraApiV2Entity.getOrder());
            }

            if (cifraApiV2Entity.getIdSong() != null) {
                jsonWriter.name("idSong");
                LONG.write(jsonWriter, cifraApiV2Entity.getIdSong());
            }

            if (cifraApiV2Entity.getIdAPI() != null) {
                jsonWriter.name("idAPI");
                LONG.write(jsonWriter, cifraApiV2Entity.getIdAPI());
            }

            if (cifraApiV2Entity.getSongwriters() != null) {
                jsonWriter.name("compositores");
                STRING.write(jsonWriter, cifraApiV2Entity.getSongwriters());
            }

            if (cifraApiV2Entity.getContributors() != null) {
                jsonWriter.name("contribuidores");
                this.mTypeAdapter6.write(jsonWriter, cifraApiV2Entity.getContributors());
            }

            // Keys are written in a different order from the read switch, which does not matter
            // because read does not depend on order.
            jsonWriter.endObject();
        }
    }
}

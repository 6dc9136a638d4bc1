/*
 * Converts CifraApiV2Entity objects to and from JSON by hand, field by field, with Gson streaming.
 * The constructor resolves the adapters for nested objects and lists once from the given Gson, and
 * read and write reuse them on every call. read accepts keys in any order, sets each known one
 * through the entity's setter and skips the rest. write emits its keys in a fixed order, leaves
 * out null reference fields and always writes the primitive ones. The key strings in read and
 * write must stay identical for a written object to read back the same.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fennenex.cifraclub.domain.model.old.api.ChordApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SongApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SongVersionsResultApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.VideoLessonApiV2Entity;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Gson TypeAdapter for JSON Object type {@link CifraApiV2Entity}.
 */
public final class CifraApiV2EntityTypeAdapter extends TypeAdapter<CifraApiV2Entity> {

    /**
     * Other adapters pass this token to Gson.getAdapter to obtain the adapter for this entity,
     * just as the constructor here uses the tokens of the nested adapters.
     */
    public static final TypeToken<CifraApiV2Entity> TYPE_TOKEN = TypeToken.get(CifraApiV2Entity.class);

    /**
     * The Gson instance that the nested adapters below were resolved from.
     */
    public final Gson gson;

    public final TypeAdapter<SongApiV2Entity> songAdapter;

    public final TypeAdapter<VideoLessonApiV2Entity> videoLessonAdapter;

    public final TypeAdapter<ChordApiV2Entity> chordAdapter;

    public final TypeAdapter<ArrayList<ChordApiV2Entity>> chordsListAdapter;

    public final TypeAdapter<SongVersionsResultApiV2Entity> versionAdapter;

    public final TypeAdapter<ArrayList<SongVersionsResultApiV2Entity>> versionsListAdapter;

    /**
     * Adapter for the string array under the contribuidores key, built on Gson's built-in string
     * adapter.
     */
    public final TypeAdapter<ArrayList<String>> contributorsAdapter;

    public CifraApiV2EntityTypeAdapter(Gson gson) {
        this.gson = gson;
        // The song adapter is looked up by a class token. The other nested adapters are looked up
        // by the TYPE_TOKEN that each of their adapter classes exposes.
        this.songAdapter = gson.getAdapter(TypeToken.get(SongApiV2Entity.class));
        this.videoLessonAdapter = gson.getAdapter(VideoLessonApiV2EntityTypeAdapter.TYPE_TOKEN);
        this.chordAdapter = gson.getAdapter(ChordApiV2EntityTypeAdapter.TYPE_TOKEN);
        // Reads and writes a JSON array element by element through chordAdapter. The instantiator
        // makes read produce an ArrayList, which matches the setter's parameter type. The versions
        // list below is built the same way.
        this.chordsListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.chordAdapter, new KnownTypeAdapters.ArrayListInstantiator<ChordApiV2Entity>());
        this.versionAdapter = gson.getAdapter(SongVersionsResultApiV2EntityTypeAdapter.TYPE_TOKEN);
        this.versionsListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.versionAdapter, new KnownTypeAdapters.ArrayListInstantiator<SongVersionsResultApiV2Entity>());
        this.contributorsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ArrayListInstantiator<String>());
    }

    /**
     * Builds one entity from the next JSON value, or returns null when that value is JSON null or
     * is not an object.
     */
    @Override
    public CifraApiV2Entity read(final JsonReader in) throws IOException {

        final JsonToken jsonToken = in.peek();
        if (JsonToken.NULL == jsonToken) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != jsonToken) {

            // Skipping consumes the whole unexpected value, such as a string or an array, so the
            // caller's reader stays positioned on the next token instead of failing.
            in.skipValue();
            return null;

        }
        // Any field absent from the JSON keeps the value the no-argument constructor gives it.
        in.beginObject();
        final CifraApiV2Entity instance = new CifraApiV2Entity();
        while (in.hasNext()) {
            // Keys are matched exactly and case-sensitively. If a key appears twice, its setter
            // runs twice and the last value wins.
            switch (in.nextName()) {
                case "url": {
                    final String urlRead = TypeAdapters.STRING.read(in);
                    instance.setUrl(urlRead);
                    break;
                }
                case "instrumento": {
                    final String instrumentRead = TypeAdapters.STRING.read(in);
                    instance.setInstrument(instrumentRead);
                    break;
                }
                case "versao": {
                    final String versionRead = TypeAdapters.STRING.read(in);
                    instance.setVersion(versionRead);
                    break;
                }
                case "tipo": {
                    // Primitive int fields are read through the primitive adapter. It also
                    // receives the value the fresh instance already holds for the field, and its
                    // result goes straight into the int setter.
                    final int typeRead = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, instance.getType());
                    instance.setType(typeRead);
                    break;
                }
                case "id": {
                    final String idRead = TypeAdapters.STRING.read(in);
                    instance.setId(idRead);
                    break;
                }
                case "label": {
                    final String labelRead = TypeAdapters.STRING.read(in);
                    instance.setLabel(labelRead);
                    break;
                }
                case "tom_modificado": {
                    final String modifiedToneRead = TypeAdapters.STRING.read(in);
                    instance.setModifiedTone(modifiedToneRead);
                    break;
                }
                case "tom": {
                    final String originalToneRead = TypeAdapters.STRING.read(in);
                    instance.setOriginalTone(originalToneRead);
                    break;
                }
                case "forma": {
                    final String shapeRead = TypeAdapters.STRING.read(in);
                    instance.setShape(shapeRead);
                    break;
                }
                case "isMinorScale": {
                    // Booleans follow the same pattern, receiving the instance's current flag
                    // along with the reader.
                    final boolean isMinorScaleRead = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, instance.isMinorScale());
                    instance.setMinorScale(isMinorScaleRead);
                    break;
                }
                case "afinacao": {
                    final String tuneRead = TypeAdapters.STRING.read(in);
                    instance.setTune(tuneRead);
                    break;
                }
                case "capo": {
                    final int capoRead = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, instance.getCapo());
                    instance.setCapo(capoRead);
                    break;
                }
                case "dificuldade": {
                    final int difficultyRead = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, instance.getDifficulty());
                    instance.setDifficulty(difficultyRead);
                    break;
                }
                case "fonte": {
                    final String fontRead = TypeAdapters.STRING.read(in);
                    instance.setFont(fontRead);
                    break;
                }
                case "img": {
                    final String imageRead = TypeAdapters.STRING.read(in);
                    instance.setImage(imageRead);
                    break;
                }
                case "acessos": {
                    // hits has type Integer, so it is read through the boxed adapter rather than
                    // the primitive one used for tipo or capo.
                    final Integer hitsRead = KnownTypeAdapters.INTEGER.read(in);
                    instance.setHits(hitsRead);
                    break;
                }
                case "video-aula": {
                    // Nested objects are delegated to the adapter resolved in the constructor,
                    // which consumes the entire sub-object, braces included.
                    final VideoLessonApiV2Entity videoLessonRead = videoLessonAdapter.read(in);
                    instance.setVideoLesson(videoLessonRead);
                    break;
                }
                case "acordes": {
                    // The array is parsed element by element with chordAdapter into a new
                    // ArrayList that becomes the entity's chord list.
                    final ArrayList<ChordApiV2Entity> chordsRead = chordsListAdapter.read(in);
                    instance.setChords(chordsRead);
                    break;
                }
                case "musica": {
                    // The song sub-object goes through the adapter Gson supplied for
                    // SongApiV2Entity.
                    final SongApiV2Entity songRead = songAdapter.read(in);
                    instance.setSong(songRead);
                    break;
                }
                case "versoes": {
                    final ArrayList<SongVersionsResultApiV2Entity> versionsRead = versionsListAdapter.read(in);
                    instance.setVersions(versionsRead);
                    break;
                }
                case "json": {
                    final String jsonRead = TypeAdapters.STRING.read(in);
                    instance.setJson(jsonRead);
                    break;
                }
                case "erro_tabs": {
                    final boolean erroTabsRead = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, instance.isErroTabs());
                    instance.setErroTabs(erroTabsRead);
                    break;
                }
                case "status": {
                    final int statusRead = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, instance.getStatus());
                    instance.setStatus(statusRead);
                    break;
                }
                case "scroll_speed": {
                    final int scrollSpeedRead = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, instance.getScrollSpeed());
                    instance.setScrollSpeed(scrollSpeedRead);
                    break;
                }
                case "cifra": {
                    final String stringCifraRead = TypeAdapters.STRING.read(in);
                    instance.setStringCifra(stringCifraRead);
                    break;
                }
                case "originalForma": {
                    final String originalShapeRead = TypeAdapters.STRING.read(in);
                    instance.setOriginalShape(originalShapeRead);
                    break;
                }
                case "originalCapo": {
                    // originalCapo and originalTune are boxed Integers, unlike capo, which is a
                    // primitive int.
                    final Integer originalCapoRead = KnownTypeAdapters.INTEGER.read(in);
                    instance.setOriginalCapo(originalCapoRead);
                    break;
                }
                case "originalTune": {
                    final Integer originalTuneRead = KnownTypeAdapters.INTEGER.read(in);
                    instance.setOriginalTune(originalTuneRead);
                    break;
                }
                case "idSongFromList": {
                    // Id fields are read as boxed Long values, so numbers beyond the int range
                    // still fit.
                    final Long idSongFromListRead = KnownTypeAdapters.LONG.read(in);
                    instance.setIdSongFromList(idSongFromListRead);
                    break;
                }
                case "songListId": {
                    final Long songListIdRead = KnownTypeAdapters.LONG.read(in);
                    instance.setSongListId(songListIdRead);
                    break;
                }
                case "idSong": {
                    final Long idSongRead = KnownTypeAdapters.LONG.read(in);
                    instance.setIdSong(idSongRead);
                    break;
                }
                case "idAPI": {
                    final Long idAPIRead = KnownTypeAdapters.LONG.read(in);
                    instance.setIdAPI(idAPIRead);
                    break;
                }
                case "compositores": {
                    final String songwritersRead = TypeAdapters.STRING.read(in);
                    instance.setSongwriters(songwritersRead);
                    break;
                }
                case "contribuidores": {
                    // Each array element is read as a string into a new ArrayList.
                    final ArrayList<String> contributorsRead = contributorsAdapter.read(in);
                    instance.setContributors(contributorsRead);
                    break;
                }
                case "uuid": {
                    final String uuidRead = TypeAdapters.STRING.read(in);
                    instance.setUuid(uuidRead);
                    break;
                }
                case "order": {
                    final Integer orderRead = KnownTypeAdapters.INTEGER.read(in);
                    instance.setOrder(orderRead);
                    break;
                }
                // Unknown keys must still be consumed. For example, skipping an array like [1,2]
                // under an unrecognized key keeps the reader aligned on the next name; without
                // this, the next nextName call would hit the leftover value and fail.
                default: {
                    in.skipValue();
                }
            }
        }
        // Consumes the closing brace, so the caller's reader resumes after this object.
        in.endObject();
        return instance;

    }

    /**
     * Writes the entity as one JSON object, or as JSON null when the entity is null.
     */
    @Override
    public void write(JsonWriter out, CifraApiV2Entity value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }
        // The write order differs from the order of the cases in read, which is harmless because
        // read dispatches on each key's name.
        out.beginObject();
        // Reference-typed fields are written only when non-null, so a null becomes an absent key
        // rather than a JSON null. Reading that JSON back leaves the field at its constructor
        // value.
        if (value.getSongListId() != null) {
            out.name("songListId");
            KnownTypeAdapters.LONG.write(out, value.getSongListId());
        }
        if (value.getId() != null) {
            out.name("id");
            TypeAdapters.STRING.write(out, value.getId());
        }
        // Primitive fields have no null state and are always written. For example, an entity whose
        // reference fields are all null still yields an object with exactly seven keys: tipo,
        // isMinorScale, capo, dificuldade, erro_tabs, status and scroll_speed.
        out.name("tipo");
        out.value(value.getType());
        final String stringCifra = value.getStringCifra();
        if (stringCifra != null) {
            out.name("cifra");
            TypeAdapters.STRING.write(out, stringCifra);
        }
        final String version = value.getVersion();
        if (version != null) {
            out.name("versao");
            TypeAdapters.STRING.write(out, version);
        }
        final String instrument = value.getInstrument();
        if (instrument != null) {
            out.name("instrumento");
            TypeAdapters.STRING.write(out, instrument);
        }
        final String label = value.getLabel();
        if (label != null) {
            out.name("label");
            TypeAdapters.STRING.write(out, label);
        }
        final String modifiedTone = value.getModifiedTone();
        if (modifiedTone != null) {
            out.name("tom_modificado");
            TypeAdapters.STRING.write(out, modifiedTone);
        }
        final String originalTone = value.getOriginalTone();
        if (originalTone != null) {
            out.name("tom");
            TypeAdapters.STRING.write(out, originalTone);
        }
        final String originalShape = value.getOriginalShape();
        if (originalShape != null) {
            out.name("originalForma");
            TypeAdapters.STRING.write(out, originalShape);
        }
        final String shape = value.getShape();
        if (shape != null) {
            out.name("forma");
            TypeAdapters.STRING.write(out, shape);
        }
        out.name("isMinorScale");
        out.value(value.isMinorScale());
        final String tune = value.getTune();
        if (tune != null) {
            out.name("afinacao");
            TypeAdapters.STRING.write(out, tune);
        }
        out.name("capo");
        out.value(value.getCapo());
        out.name("dificuldade");
        out.value(value.getDifficulty());
        final String font = value.getFont();
        if (font != null) {
            out.name("fonte");
            TypeAdapters.STRING.write(out, font);
        }
        final String image = value.getImage();
        if (image != null) {
            out.name("img");
            TypeAdapters.STRING.write(out, image);
        }
        if (value.getHits() != null) {
            out.name("acessos");
            KnownTypeAdapters.INTEGER.write(out, value.getHits());
        }
        final String url = value.getUrl();
        if (url != null) {
            out.name("url");
            TypeAdapters.STRING.write(out, url);
        }
        // Nested objects and lists are written through the same adapters read uses, so their JSON
        // shape matches what read expects.
        if (value.getSong() != null) {
            out.name("musica");
            songAdapter.write(out, value.getSong());
        }
        if (value.getVideoLesson() != null) {
            out.name("video-aula");
            videoLessonAdapter.write(out, value.getVideoLesson());
        }
        if (value.getChords() != null) {
            out.name("acordes");
            chordsListAdapter.write(out, value.getChords());
        }
        if (value.getVersions() != null) {
            out.name("versoes");
            versionsListAdapter.write(out, value.getVersions());
        }
        final String json = value.getJson();
        if (json != null) {
            out.name("json");
            TypeAdapters.STRING.write(out, json);
        }
        out.name("erro_tabs");
        out.value(value.isErroTabs());
        out.name("status");
        out.value(value.getStatus());
        out.name("scroll_speed");
        out.value(value.getScrollSpeed());
        // Because these fields are boxed, they are omitted when null, unlike the always-written
        // capo.
        if (value.getOriginalCapo() != null) {
            out.name("originalCapo");
            KnownTypeAdapters.INTEGER.write(out, value.getOriginalCapo());
        }
        if (value.getOriginalTune() != null) {
            out.name("originalTune");
            KnownTypeAdapters.INTEGER.write(out, value.getOriginalTune());
        }
        if (value.getIdSongFromList() != null) {
            out.name("idSongFromList");
            KnownTypeAdapters.LONG.write(out, value.getIdSongFromList());
        }
        if (value.getOrder() != null) {
            out.name("order");
            KnownTypeAdapters.INTEGER.write(out, value.getOrder());
        }
        if (value.getIdSong() != null) {
            out.name("idSong");
            KnownTypeAdapters.LONG.write(out, value.getIdSong());
        }
        if (value.getIdAPI() != null) {
            out.name("idAPI");
            KnownTypeAdapters.LONG.write(out, value.getIdAPI());
        }
        final String songwriters = value.getSongwriters();
        if (songwriters != null) {
            out.name("compositores");
            TypeAdapters.STRING.write(out, songwriters);
        }
        // The contributors list is written as a JSON array of strings and is omitted when null.
        final ArrayList<String> contributors = value.getContributors();
        if (contributors != null) {
            out.name("contribuidores");
            contributorsAdapter.write(out, contributors);
        }
        final String uuid = value.getUuid();
        if (uuid != null) {
            out.name("uuid");
            TypeAdapters.STRING.write(out, uuid);
        }
        // Closes the object opened above. Every name written in between is followed by exactly one
        // value, which each branch provides.
        out.endObject();

    }
}

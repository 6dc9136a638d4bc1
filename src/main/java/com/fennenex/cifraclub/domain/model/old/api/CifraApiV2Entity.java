/*
 * Holds one chord sheet ("cifra") in the JSON shape read by Gson through the Portuguese keys, and
 * carries it between Android components as a Parcelable. The constructors that take a search item,
 * a songbook item, a song item or a name and url fill only song, artist, order or instrument data.
 * Getters turn some null fields into defaults, and the key methods join song, artist and list ids
 * into identifying strings. getCifraBusinessObject turns the raw fields into a
 * CifraInstrumentState: version summaries per instrument, chord shapes per instrument and tuning,
 * the original and current tone, capo and tuning. The parcel constructor and writeToParcel must
 * read and write the fields in the same order.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;
import com.vimeo.stag.generated.Stag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CifraApiSongItem;
import unnamed.NamedShapes;
import unnamed.SearchItem;
import unnamed.InstrumentType;
import unnamed.VideoLessonInfo;
import unnamed.ChordTransposer;
import unnamed.ChordSheetData;
import kotlin.Pair;
import unnamed.CapoPosition;
import unnamed.Tuning;
import unnamed.ToneScale;
import unnamed.CifraInstrumentState;
import unnamed.CifraSummary;
import unnamed.Tone;
import unnamed.ToneException;
import unnamed.SongAndArtistKeyProvider;

/**
 * Stag generates the Gson type adapter that setJsonFromCifra registers. Gson skips transient
 * fields, yet instrumentType is still written to and read from the parcel.
 */
@UseStag
public class CifraApiV2Entity implements Parcelable, SongAndArtistKeyProvider {

    /**
     * Possible values of status: isUnauthorized and isExpired compare against them, and
     * markCifraExpired stores CIFRA_STATUS_EXPIRED.
     */
    public static final transient int CIFRA_STATUS_OK           = 0;
    public static final transient int CIFRA_STATUS_UNAUTHORIZED = 1;
    public static final transient int CIFRA_STATUS_EXPIRED      = 2;

    /**
     * Both methods hand off to the Parcel constructor, so that constructor alone defines the read
     * order.
     */
    public static final transient Parcelable.Creator<CifraApiV2Entity> CREATOR = new Parcelable.Creator<CifraApiV2Entity>() {
        public CifraApiV2Entity createFromParcel(Parcel in) { return new CifraApiV2Entity(in); }
        public CifraApiV2Entity[] newArray(int size) { return new CifraApiV2Entity[size]; }
    };

    @SerializedName("songListId")
    private Long songListId;

    @SerializedName("id")
    private String id;

    /**
     * API instrument code; resetInstrumentType and getCifraBusinessObject map it through
     * InstrumentType.fromApiType.
     */
    @SerializedName("tipo")
    private int type;

    @SerializedName("cifra")
    private String stringCifra;

    @SerializedName("versao")
    private String version;

    @SerializedName("instrumento")
    private String instrument;

    @SerializedName("label")
    private String label;

    /**
     * Note name of the transposed key. When it is non-null, getCifraBusinessObject uses it and
     * ignores its tone argument.
     */
    @SerializedName("tom_modificado")
    private String modifiedTone;

    /**
     * Note name of the source key, parsed with ChordTransposer.indexOfNote in
     * getCifraBusinessObject.
     */
    @SerializedName("tom")
    private String originalTone;

    @SerializedName("forma")
    private String shape;

    @SerializedName("isMinorScale")
    private boolean isMinorScale;

    @SerializedName("originalForma")
    private String originalShape;

    /**
     * Tuning name, resolved with Tuning.fromName in getTuneIndex and getCifraBusinessObject.
     */
    @SerializedName("afinacao")
    private String tune;

    /**
     * Capo modifier, resolved with CapoPosition.findByModifier.
     */
    @SerializedName("capo")
    private int capo;

    @SerializedName("dificuldade")
    private int difficulty;

    @SerializedName("fonte")
    private String font;

    @SerializedName("img")
    private String image;

    @SerializedName("acessos")
    private Integer hits;

    @SerializedName("url")
    private String url;

    @SerializedName("musica")
    private SongApiV2Entity song;

    @SerializedName("video-aula")
    private VideoLessonApiV2Entity videoLesson;

    /**
     * Holds another entity serialized to JSON, as set by the copy-style constructor or by
     * setJsonFromCifra.
     */
    @SerializedName("json")
    private String json;

    @SerializedName("erro_tabs")
    private boolean erroTabs;

    @SerializedName("status")
    private int status = CIFRA_STATUS_OK;

    /**
     * -1 unless the JSON or a setter supplies a speed; it is passed unchanged into ChordSheetData.
     */
    @SerializedName("scroll_speed")
    private int scrollSpeed = -1;

    @SerializedName("acordes")
    private ArrayList<ChordApiV2Entity> chords;

    @SerializedName("versoes")
    private ArrayList<SongVersionsResultApiV2Entity> versions;

    /**
     * When non-null, the sheet is built with this capo as its original one, and capo becomes the
     * current capo on the state's tuning.
     */
    @SerializedName("originalCapo")
    private Integer originalCapo;

    /**
     * Index into Tuning.values(), used only for instruments other than VIOLA_CAIPIRA; tune then
     * supplies the current tuning.
     */
    @SerializedName("originalTune")
    private Integer originalTune;

    @SerializedName("idSongFromList")
    private Long idSongFromList;

    @SerializedName("order")
    private Integer order;

    @SerializedName("idSong")
    private Long idSong;

    @SerializedName("idAPI")
    private Long idAPI;

    @SerializedName("compositores")
    private String songwriters;

    /**
     * Cached value, filled lazily from type by getInstrumentType. setType does not clear it, so
     * call resetInstrumentType after changing type directly.
     */
    private transient InstrumentType instrumentType = null;

    @SerializedName("contribuidores")
    private ArrayList<String> contributors;

    @SerializedName("uuid")
    private String uuid = null;

    public CifraApiV2Entity() {}

    /**
     * Builds a minimal entry that holds only a song with a name and url; the song id and artist
     * stay null.
     */
    public CifraApiV2Entity(String name, String url) {
        song = new SongApiV2Entity(null, name, url);
    }

    public CifraApiV2Entity(String name, String url, Integer order) {
        song = new SongApiV2Entity(null, name, url);
        this.order = order;
    }

    public CifraApiV2Entity(String id, String name, String url) {
        this(name, url);
        this.id = id;
    }

    /**
     * The numeric ids from the search item become strings with Integer.toString, for example song
     * id 42 becomes "42".
     */
    public CifraApiV2Entity(SearchItem item) {
        song = new SongApiV2Entity(Integer.toString(item.getSongId()), item.getSongName(), item.getSongUrl());
        song.setArtist(new ArtistApiV2Entity(Integer.toString(item.getArtistId()), item.getArtistName(), item.getArtistUrl()));
    }

    /** A song of a songbook from the server, as the list sync saves it. */
    public CifraApiV2Entity(unnamed.SongApiDto item) {
        // The artist is optional here: with no artist, getSongAndArtistKey and getFullLink return
        // null for this entry.
        song = new SongApiV2Entity(item.getSongId(), item.getName(), item.getSongDns());
        if (item.getArtist() != null)
            song.setArtist(new ArtistApiV2Entity(Long.toString(item.getArtist().getId()), item.getArtist().getName(), item.getArtist().getDns()));
    }

    /**
     * Integer.parseInt throws NumberFormatException on a non-numeric instrument code. Only the
     * cached instrumentType is set; the type field is left as it is.
     */
    public CifraApiV2Entity(CifraApiSongItem item) {
        song = new SongApiV2Entity(item.getId(), item.getName(), item.getUrl());
        song.setArtist(new ArtistApiV2Entity(item.getArtist().getId(), item.getArtist().getName(), item.getArtist().getUrl()));
        instrumentType = InstrumentType.Companion.fromApiType(Integer.parseInt(item.getInstrumentCode()));
    }

    /**
     * Wraps another entity: the whole argument is stored as plain Gson JSON, and the id becomes
     * its song-and-artist key. The argument's other fields are not copied into this object.
     */
    public CifraApiV2Entity(CifraApiV2Entity cifraList) {
        Gson gson = new Gson();
        json = gson.toJson(cifraList);
        id = cifraList.getSongAndArtistKey();
    }

    public CifraApiV2Entity(Parcel in) {
        // readTypedList and readStringList fill a list that already exists, so these three lists
        // must be created before the reads below.
        chords = new ArrayList<>();
        versions = new ArrayList<>();
        contributors = new ArrayList<>();
        // readValue pairs with writeValue and restores null, which boxed fields need. Every read
        // from here on must follow the write order in writeToParcel.
        songListId = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        type = in.readInt();
        stringCifra = in.readString();
        version = in.readString();
        instrument = in.readString();
        label = in.readString();
        modifiedTone = in.readString();
        originalTone = in.readString();
        shape = in.readString();
        // The boolean travels as an int here, but erroTabs below travels as a byte; each read must
        // match its write.
        isMinorScale = in.readInt() == 1;
        originalShape = in.readString();
        tune = in.readString();
        capo = in.readInt();
        difficulty = in.readInt();
        font = in.readString();
        image = in.readString();
        hits = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        song = in.readParcelable(SongApiV2Entity.class.getClassLoader());
        videoLesson = in.readParcelable(VideoLessonApiV2Entity.class.getClassLoader());
        in.readTypedList(chords, ChordApiV2Entity.CREATOR);
        in.readTypedList(versions, SongVersionsResultApiV2Entity.CREATOR);
        json = in.readString();
        erroTabs = in.readByte() != 0;
        status = in.readInt();
        instrumentType = (InstrumentType) in.readSerializable();
        scrollSpeed = in.readInt();
        originalCapo = (Integer) in.readValue(Integer.class.getClassLoader());
        originalTune = (Integer) in.readValue(Integer.class.getClassLoader());
        idSongFromList = (Long) in.readValue(Long.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        idSong = (Long) in.readValue(Long.class.getClassLoader());
        idAPI = (Long) in.readValue(Long.class.getClassLoader());
        songwriters = in.readString();
        in.readStringList(contributors);
        uuid = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor. Adding, removing or reordering a
        // field on one side only shifts every later read.
        dest.writeValue(songListId);
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(stringCifra);
        dest.writeString(version);
        dest.writeString(instrument);
        dest.writeString(label);
        dest.writeString(modifiedTone);
        dest.writeString(originalTone);
        dest.writeString(shape);
        dest.writeInt(isMinorScale ? 1 : 0);
        dest.writeString(originalShape);
        dest.writeString(tune);
        dest.writeInt(capo);
        dest.writeInt(difficulty);
        dest.writeString(font);
        dest.writeString(image);
        dest.writeValue(hits);
        dest.writeString(url);
        dest.writeParcelable(song, flags);
        dest.writeParcelable(videoLesson, flags);
        dest.writeTypedList(chords);
        dest.writeTypedList(versions);
        dest.writeString(json);
        dest.writeByte((byte) (erroTabs ? 1 : 0));
        dest.writeInt(status);
        dest.writeSerializable(instrumentType);
        dest.writeInt(scrollSpeed);
        dest.writeValue(originalCapo);
        dest.writeValue(originalTune);
        dest.writeValue(idSongFromList);
        dest.writeValue(order);
        dest.writeValue(idSong);
        dest.writeValue(idAPI);
        dest.writeString(songwriters);
        dest.writeStringList(contributors);
        dest.writeString(uuid);
    }

    /**
     * Copies by field assignment, so song, videoLesson, chords, versions and contributors are the
     * same objects in both entities. Changing one of those lists changes it in the original too.
     */
    public static CifraApiV2Entity clone(CifraApiV2Entity original) {
        // The constructor builds a song, but the song assignment below replaces it with the
        // original's song.
        CifraApiV2Entity clone = new CifraApiV2Entity(original.getSongName(), original.getUrl());
        clone.songListId = original.songListId;
        clone.id = original.id;
        clone.type = original.type;
        clone.stringCifra = original.stringCifra;
        clone.version = original.version;
        clone.instrument = original.instrument;
        clone.label = original.label;
        clone.modifiedTone = original.modifiedTone;
        clone.originalTone = original.originalTone;
        clone.shape = original.shape;
        clone.isMinorScale = original.isMinorScale;
        clone.originalShape = original.originalShape;
        clone.tune = original.tune;
        clone.capo = original.capo;
        clone.difficulty = original.difficulty;
        clone.font = original.font;
        clone.image = original.image;
        clone.hits = original.hits;
        clone.url = original.url;
        clone.song = original.song;
        clone.videoLesson = original.videoLesson;
        clone.json = original.json;
        clone.erroTabs = original.erroTabs;
        clone.status = original.status;
        clone.scrollSpeed = original.scrollSpeed;
        clone.instrumentType = original.instrumentType;
        clone.chords = original.chords;
        clone.versions = original.versions;
        clone.originalCapo = original.originalCapo;
        clone.originalTune = original.originalTune;
        clone.idSongFromList = original.idSongFromList;
        clone.order = original.order;
        clone.idSong = original.idSong;
        clone.idAPI = original.idAPI;
        clone.songwriters = original.songwriters;
        clone.contributors = original.contributors;
        clone.uuid = original.uuid;
        return clone;
    }

    public String getArtistName() {
        String artistName = null;

        if (song != null && song.getArtist() != null) {
            artistName = song.getArtist().getName();
        }

        return artistName;
    }

    public String getArtistUrl() {
        String artistUrl = null;

        if (song != null && song.getArtist() != null) {
            artistUrl = song.getArtist().getUrl();
        }

        return artistUrl;
    }

    public int getCapo() {
        return capo;
    }

    public ArrayList<ChordApiV2Entity> getChords() {
        return chords;
    }

    public CifraInstrumentState getCifraBusinessObject() {
        return getCifraBusinessObject(0);
    }

    public ArrayList<String> getContributors() {
        return contributors;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public boolean getErroTabs() {
        return erroTabs;
    }

    public String getFont() {
        return font;
    }

    /**
     * Joins the two url parts with a slash. For example, artist url "artist-b" and song url
     * "song-a" give "artist-b/song-a". Returns null when there is no song or artist.
     */
    public String getFullLink() {
        String link = null;

        if (song != null && song.getArtist() != null) {
            link = String.format("%s/%s", song.getArtist().getUrl(), song.getUrl());
        }

        return link;
    }

    /**
     * A null hit count is reported as 0.
     */
    public Integer getHits() {
        return hits != null ? hits : 0;
    }

    public String getId() {
        return id;
    }

    public Long getIdAPI() {
        return idAPI;
    }

    public Long getIdSong() {
        return idSong;
    }

    public Long getIdSongFromList() {
        return idSongFromList;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getInstrument() {
        return instrument;
    }

    public InstrumentType getInstrumentType() {
        // The first call, or a call after setInstrumentType(null) elsewhere, derives the type from
        // the API code in type.
        if (instrumentType == null) resetInstrumentType();
        return instrumentType;
    }

    public String getJson() {
        return json;
    }

    public String getLabel() {
        return label;
    }

    public String getModifiedTone() {
        return modifiedTone;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getOriginalCapo() {
        return originalCapo;
    }

    public String getOriginalShape() {
        return originalShape;
    }

    public String getOriginalTone() {
        return originalTone;
    }

    public Integer getOriginalTune() {
        return originalTune;
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public String getShape() {
        return shape;
    }

    public SongApiV2Entity getSong() {
        // When song is null this returns a new empty entity each time; it is not stored, so
        // changes to it are lost.
        return song != null ? song : new SongApiV2Entity();
    }

    @Override
    public String getSongAndArtistKey() {
        String key = null;

        if (song != null && song.getArtist() != null) {
            // Song url and artist url joined by "###". For example, "song-a" and "artist-b" give
            // "song-a###artist-b". Returns null without both a song and an artist.
            key = String.format("%s###%s", song.getUrl(), song.getArtist().getUrl());
        }

        return key;
    }

    public String getSongAndListKey() {
        // Uses the song id when there is one, otherwise the song-and-artist key. If a list id is
        // set it is appended after a dash: song id "42" with list 7 gives "42-7".
        String key = song != null && song.getId() != null ? song.getId() : getSongAndArtistKey();
        return songListId != null ? String.format("%s-%s", key, songListId) : key;
    }

    public Long getSongListId() {
        return songListId;
    }

    public String getSongName() {
        return song != null ? song.getName() : "";
    }

    public String getSongUrl() {
        return song != null ? song.getUrl() : "";
    }

    public String getSongwriters() {
        return songwriters;
    }

    public int getStatus() {
        return status;
    }

    public String getStringCifra() {
        return stringCifra;
    }

    public String getTune() {
        return tune;
    }

    public int getTuneIndex() {
        // With no tuning name, position 0 is returned instead of a Tuning lookup.
        if (tune == null) return 0;
        return Tuning.Companion.fromName(tune).getOrderPosition();
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public ArrayList<SongVersionsResultApiV2Entity> getVersions() {
        return versions;
    }

    public VideoLessonApiV2Entity getVideoLesson() {
        return videoLesson;
    }

    public boolean isErroTabs() {
        return erroTabs;
    }

    public boolean isExpired() {
        return status == CIFRA_STATUS_EXPIRED;
    }

    public boolean isMinorScale() {
        return isMinorScale;
    }

    public boolean isUnauthorized() {
        return status == CIFRA_STATUS_UNAUTHORIZED;
    }

    public void markCifraExpired() {
        status = CIFRA_STATUS_EXPIRED;
    }

    public void resetInstrumentType() {
        // Maps the current API code; it overwrites any instrumentType set earlier.
        instrumentType = InstrumentType.Companion.fromApiType(type);
    }

    public void setCapo(int capo) {
        this.capo = capo;
    }

    public void setChords(ArrayList<ChordApiV2Entity> chords) {
        this.chords = chords;
    }

    public void setContributors(ArrayList<String> contributors) {
        this.contributors = contributors;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setErroTabs(boolean erroTabs) {
        this.erroTabs = erroTabs;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdAPI(Long idAPI) {
        this.idAPI = idAPI;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public void setIdSongFromList(Long idSongFromList) {
        this.idSongFromList = idSongFromList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
        // Keeps the API code in step with the cached type, so later resets and
        // getCifraBusinessObject see the same instrument. A null argument throws here.
        this.type = instrumentType.getApiType();
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setJsonFromCifra(CifraApiV2Entity cifra) {
        if (cifra != null) {
            // Clears the argument's own json first, so its earlier JSON snapshot is not nested
            // inside the new one. This changes the passed entity.
            cifra.setJson(null);
            // Stag's adapter factory drives the serialization here, unlike the plain Gson in the
            // copy-style constructor.
            Stag.Factory factory = new Stag.Factory();
            this.json = new GsonBuilder().registerTypeAdapterFactory(factory).create().toJson(cifra);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMinorScale(boolean minorScale) {
        isMinorScale = minorScale;
    }

    public void setModifiedTone(String modifiedTone) {
        this.modifiedTone = modifiedTone;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOriginalCapo(Integer capo) {
        originalCapo = capo;
    }

    public void setOriginalShape(String originalShape) {
        this.originalShape = originalShape;
    }

    public void setOriginalTone(String originalTone) {
        this.originalTone = originalTone;
    }

    public void setOriginalTune(Integer tune) {
        originalTune = tune;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setSong(SongApiV2Entity song) {
        this.song = song;
    }

    public void setSongListId(Long songListId) {
        this.songListId = songListId;
    }

    public void setSongwriters(String songwriters) {
        this.songwriters = songwriters;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStringCifra(String stringCifra) {
        this.stringCifra = stringCifra;
    }

    public void setTune(String tune) {
        this.tune = tune;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Has the same effect as setType and also leaves instrumentType unchanged.
     */
    public void setTypeCifraClub(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersions(ArrayList<SongVersionsResultApiV2Entity> versions) {
        this.versions = versions;
    }

    public void setVideoLesson(VideoLessonApiV2Entity videoLesson) {
        this.videoLesson = videoLesson;
    }

    @NonNull
    @Override
    public String toString() {
        // Delegates to getSongName, so an entity without a song prints as "".
        return getSongName();
    }

    /**
     * The tone argument is a semitone offset used only when modifiedTone is null.
     * getCifraBusinessObject() passes 0. versions must be non-null, because it is iterated without
     * a check.
     */
    public CifraInstrumentState getCifraBusinessObject(int tone) {
        // Obtém o tipo de instrumento através do código do mesmo
        InstrumentType cifraInstrument = InstrumentType.Companion.fromApiType(type);
        // Inicializa a lista com os metadados das versões da cifra
        Map<InstrumentType, List<CifraSummary>> cifrasSummaries = new HashMap<>();
        // Gera a lista com os metadados das versões da cifra
        for (SongVersionsResultApiV2Entity apiVersionsResult : versions) {
            // Each version group is stored under its own instrument. A later group with the same
            // instrument replaces the earlier list in the map.
            InstrumentType versionInstrument = InstrumentType.Companion.fromApiType(apiVersionsResult.getType());
            List<CifraSummary> summaries = new ArrayList<>();
            for (SongVersionApiV2Entity apiSummary : apiVersionsResult.getSongs()) {
                CifraSummary summary = new CifraSummary(
                        Long.valueOf(apiSummary.getId()),
                        apiSummary.getLabel(),
                        apiSummary.getVersion(),
                        versionInstrument,
                        apiSummary.getUrl(),
                        apiSummary.getVideoLesson() == null ? null : new VideoLessonInfo(apiSummary.getVideoLesson()),
                        apiSummary.getIsVerified());
                summaries.add(summary);
            }
            cifrasSummaries.put(versionInstrument, summaries);
        }
        // Gera a lista de diagramas do instrumento
        Map<Pair<InstrumentType, Tuning>, List<NamedShapes>> shapes = new HashMap<>();
        // Preenche o array com os conjuntos de diagramas dos modelos de instrumentos possíveis
        for (InstrumentType instrument : InstrumentType.Companion.getAll()) {
            // Every instrument gets an empty list keyed with a null tuning, except VIOLA_CAIPIRA,
            // which gets one list per cebolão tuning. The chord loop below relies on these keys
            // being present, since shapes.get on a missing key returns null.
            if (instrument != InstrumentType.VIOLA_CAIPIRA) {
                shapes.put(new Pair<>(instrument, null), new ArrayList<>());
            } else {
                shapes.put(new Pair<>(instrument, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D),
                        new ArrayList<>());
                shapes.put(new Pair<>(instrument, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E),
                        new ArrayList<>());
                shapes.put(new Pair<>(instrument, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO),
                        new ArrayList<>());
            }
        }
        // Gera a lista de diagramas do instrumento
        if (chords != null) {
            // A chord can add a shape to several lists, one for each instrument diagram it
            // carries. kotlin.Pair compares by value, so the freshly built keys find the lists
            // created above.
            for (ChordApiV2Entity apiChord : chords) {
                if (apiChord.guitar != null)
                    shapes.get(new Pair<>(InstrumentType.VIOLAO_GUITARRA, null)).add(
                            new NamedShapes(apiChord.name, apiChord.alt, apiChord.guitar));
                if (apiChord.keyboard != null)
                    shapes.get(new Pair<>(InstrumentType.TECLADO, null)).add(
                            new NamedShapes(apiChord.name, apiChord.alt, apiChord.keyboard));
                if (apiChord.cavaco != null)
                    shapes.get(new Pair<>(InstrumentType.CAVACO, null)).add(
                            new NamedShapes(apiChord.name, apiChord.alt, apiChord.cavaco));
                if (apiChord.ukulele != null)
                    shapes.get(new Pair<>(InstrumentType.UKULELE, null)).add(
                            new NamedShapes(apiChord.name, apiChord.alt, apiChord.ukulele));
                if (apiChord.violaCaipiraD != null)
                    shapes.get(new Pair<>(InstrumentType.VIOLA_CAIPIRA,
                            Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D)).add(new NamedShapes(apiChord.name,
                            apiChord.alt, apiChord.violaCaipiraD));
                if (apiChord.violaCaipiraE != null)
                    shapes.get(new Pair<>(InstrumentType.VIOLA_CAIPIRA,
                            Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E)).add(new NamedShapes(apiChord.name,
                            apiChord.alt, apiChord.violaCaipiraE));
                if (apiChord.violaCaipiraRA != null)
                    shapes.get(new Pair<>(InstrumentType.VIOLA_CAIPIRA,
                            Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO)).add(
                            new NamedShapes(apiChord.name, apiChord.alt, apiChord.violaCaipiraRA));
            }
        }
        // Define o metadado da versão escolhida
        CifraSummary selectedCifraSummary = null;
        // Cifra-type instruments share the version list of VIOLAO_GUITARRA; other instruments use
        // their own list.
        List<CifraSummary> allSummaries = cifraInstrument.isCifraInstrument() ?
                cifrasSummaries.get(InstrumentType.VIOLAO_GUITARRA) :
                cifrasSummaries.get(cifraInstrument);
        // No break, so when several summaries match the version, the last match is selected. If
        // none match, selectedCifraSummary stays null.
        for (CifraSummary summary : allSummaries) {
            if (summary.getReferenceUri().equals(version)) {
                selectedCifraSummary = summary;
            }
        }
        // Both tones stay at 0 if the instrument is not a cifra instrument, or if building srcTone
        // or dstTone throws, because the assignments come only after both are built.
        Tone original = new Tone(0);
        Tone current = new Tone(0);
        // Verifica se a cifra em questão é um instrumento de cifras
        if (cifraInstrument.isCifraInstrument()) {
            try {
                // Em escala menor o tom é deslocado em 3 semitons
                Tone srcTone = new Tone(ChordTransposer.INSTANCE.indexOfNote(originalTone));
                // In a minor key the parsed note is shifted up three semitones, which gives its
                // relative major.
                if (isMinorScale) srcTone = srcTone.transpose(3);
                if (modifiedTone != null) {
                    Tone dstTone = new Tone(ChordTransposer.INSTANCE.indexOfNote(modifiedTone));
                    if (isMinorScale) dstTone = dstTone.transpose(3);
                    original = srcTone;
                    current = dstTone;
                } else if (tone == 0) {
                    original = srcTone;
                    current = srcTone;
                } else {
                    // Com deslocamento, o tom transposto vem primeiro e o tom de origem em seguida
                    current = srcTone;
                    // For example, tone 2 keeps current at srcTone and makes original
                    // srcTone.transpose(2).
                    original = srcTone.transpose(tone);
                }
            } catch (ToneException exception) {
                exception.printStackTrace();
            }
        }
        // A stored originalTune is used as a position in Tuning.values(); otherwise the tuning is
        // looked up by the tune name. VIOLA_CAIPIRA always takes the name path.
        Tuning tuning = originalTune != null && cifraInstrument != InstrumentType.VIOLA_CAIPIRA ?
                Tuning.values()[originalTune] : Tuning.Companion.fromName(tune);
        // Viola caipira aceita apenas as afinações cebolão; caso contrário usa a afinação em D
        if (cifraInstrument == InstrumentType.VIOLA_CAIPIRA
                && tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D
                && tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E
                && tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO) {
            // For example, a viola caipira entry whose tune name resolves to any non-cebolão
            // tuning is shown in CEBOLAO_D.
            tuning = Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D;
        }
        // Cria o objeto que descreve o estado do acorde
        ChordSheetData chord = new ChordSheetData(
                id, stringCifra, shapes,
                originalCapo != null ? CapoPosition.Companion.findByModifier(originalCapo) : CapoPosition.Companion.findByModifier(capo),
                original, current, isMinorScale ? ToneScale.MINOR_SCALE : ToneScale.MAJOR_SCALE,
                selectedCifraSummary, tuning,
                cifraInstrument, scrollSpeed, song.getSongBusinessObject(), songwriters,
                contributors != null ? contributors : new ArrayList<>(),
                status);
        // Cria o objeto que caracteriza a versão e sua escolha
        CifraInstrumentState cifraInstrumentState = new CifraInstrumentState(chord, cifrasSummaries);
        // Verifica se o capo/afinação deve ser alterado por padrão
        if (originalCapo != null)
            cifraInstrumentState.getTuning().setCapo(CapoPosition.Companion.findByModifier(capo));
        // The sheet above was built with the original tuning. Here the state's tuning switches to
        // the current tune name, just as the capo switches above.
        if (originalTune != null && cifraInstrument != InstrumentType.VIOLA_CAIPIRA)
            cifraInstrumentState.getTuning().setTuning(Tuning.Companion.parseName(tune));

        return cifraInstrumentState;
    }

    /**
     * Unlike setHits(int), this overload accepts null, which getHits then reports as 0.
     */
    public void setHits(Integer hits) {
        this.hits = hits;
    }
}

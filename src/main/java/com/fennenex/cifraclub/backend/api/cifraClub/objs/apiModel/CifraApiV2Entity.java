/*
 * Holds one chord sheet record as the API sends it, with fields tied to the JSON keys, and
 * converts it into the app's Cifra business object. Values arrive through the adapter in
 * CifraApiV2Entity$TypeAdapter, through constructors that build a bare song and artist from search
 * or songbook models, or through the Parcel constructor, which must read fields in exactly the
 * order writeToParcel writes them. The numeric type and the transient instrumentType describe the
 * same instrument: instrumentType is derived from type on demand, and setInstrumentType updates
 * both. getCifraBusinessObject turns the raw versions, chords, tones, capo and tuning into
 * versions per instrument, chords per instrument and tuning, and the sheet's base settings.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Chord;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Cifra;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.CifraData;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Version;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.VideoLesson;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.SongbookModel.SongAPIV3;
import com.fennenex.cifraclub.Exceptions.ToneNotFoundException;
import com.vimeo.stag.UseStag;
import com.vimeo.stag.generated.Stag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Capo;
import unnamed.InstrumentTuningKey;
import unnamed.InstrumentType;
import unnamed.ScaleType;
import unnamed.SongKeyProvider;
import unnamed.Tone;
import unnamed.ToneParser;
import unnamed.Tuning;

@UseStag
public class CifraApiV2Entity implements Parcelable, SongKeyProvider {

    /**
     * Status codes checked by isUnauthorized and isExpired; a new object starts at 0.
     */
    public static final transient int CIFRA_STATUS_OK = 0;
    public static final transient int CIFRA_STATUS_UNAUTHORIZED = 1;
    public static final transient int CIFRA_STATUS_EXPIRED = 2;

    @SerializedName("id") public String id;
    @SerializedName("cifra") public String stringCifra;
    @SerializedName("versao") public String version;
    @SerializedName("instrumento") public String instrument;
    @SerializedName("label") public String label;
    @SerializedName("tom_modificado") public String modifiedTone;
    @SerializedName("tom") public String originalTone;
    @SerializedName("forma") public String shape;
    @SerializedName("isMinorScale") public boolean isMinorScale;
    @SerializedName("originalForma") public String originalShape;
    @SerializedName("afinacao") public String tune;
    @SerializedName("capo") public int capo;
    @SerializedName("dificuldade") public int difficulty;
    @SerializedName("fonte") public String font;
    @SerializedName("img") public String image;
    @SerializedName("acessos") public Integer hits;
    @SerializedName("url") public String url;
    @SerializedName("video-aula") public VideoLessonApiV2Entity videoLesson;
    @SerializedName("json") public String json;
    @SerializedName("erro_tabs") public boolean erroTabs;
    /**
     * Stays CIFRA_STATUS_OK when the JSON has no status.
     */
    @SerializedName("status") public int status = CIFRA_STATUS_OK;
    /**
     * Stays -1 when the JSON gives no scroll speed, and is passed unchanged into CifraData.
     */
    @SerializedName("scroll_speed") public int scrollSpeed = -1;
    /**
     * Boxed so that null means absent; when present, getCifraBusinessObject uses it as the base
     * capo instead of capo.
     */
    @SerializedName("originalCapo") public Integer originalCapo;
    /**
     * When set, getCifraBusinessObject uses it as an index into Tuning.values(), not as a name, so
     * a value outside that range throws there.
     */
    @SerializedName("originalTune") public Integer originalTune;
    @SerializedName("idSongFromList") public Long idSongFromList;
    @SerializedName("order") public Integer order;
    @SerializedName("idSong") public Long idSong;
    @SerializedName("idAPI") public Long idAPI;

    @SerializedName("songListId") public Long songListId;
    @SerializedName("tipo") public int type;
    /**
     * Not part of the JSON; getInstrumentType fills it from type on first use, and writeToParcel
     * carries it.
     */
    public transient InstrumentType instrumentType = null;
    @SerializedName("musica") public SongApiV2Entity song;
    @SerializedName("acordes") public ArrayList<ChordApiV2Entity> chords;
    @SerializedName("versoes") public ArrayList<SongVersionsResultApiV2Entity> versions;
    @SerializedName("compositores") public String songwriters;
    @SerializedName("contribuidores") public ArrayList<String> contributors;

    public CifraApiV2Entity(){};

    /**
     * The song gets a null id, so getSongAndListKey falls back to the song and artist key, which
     * is null here because no artist is set.
     */
    public CifraApiV2Entity(String songName, String songUrl) {
        song = new SongApiV2Entity(null, songName, songUrl);
    }

    public CifraApiV2Entity(String cifraId, String songName, String songUrl) {
        this(songName, songUrl);
        this.id = cifraId;
    }

    /**
     * The numeric song and artist ids from the search item become strings; all other fields keep
     * their defaults.
     */
    public CifraApiV2Entity(SearchItemApiV2Entity item) {
        song = new SongApiV2Entity(Integer.toString(item.getIdSong()), item.getTxt(), item.getUrl());
        song.setArtist(new ArtistApiV2Entity(Integer.toString(item.getIdArtist()), item.getArt(), item.getDns()));
    }

    /**
     * Integer.parseInt throws NumberFormatException if the model's type is not a decimal integer.
     * Only instrumentType is set from it, while the type field keeps its initial 0.
     */
    public CifraApiV2Entity(SongAPIV3 model) {
        song = new SongApiV2Entity(model.getSongId(), model.getName(), model.getSongUrl());
        song.setArtist(new ArtistApiV2Entity(model.getArtist().getId(), model.getArtist().getName(), model.getArtist().getUrl()));
        instrumentType = InstrumentType.Companion.fromApiType(Integer.parseInt(model.getType()));
    }

    /**
     * Not a field copy: the source is serialized with a plain Gson, so json holds its fields under
     * their serialized names without the transient instrumentType. The id becomes the source's
     * song and artist key, which is null when it has no artist, and a null source throws.
     */
    public CifraApiV2Entity(CifraApiV2Entity cifra) {
        this.json = new Gson().toJson(cifra);
        this.id = cifra.getSongAndArtistKey();
    }

    /**
     * Shallow copy: song, videoLesson, chords, versions and contributors are shared with the
     * source.
     */
    public static CifraApiV2Entity clone(CifraApiV2Entity cifra) {
        // The song built here from the source's name and url is replaced further down by the
        // source's own song reference.
        CifraApiV2Entity cloned = new CifraApiV2Entity(cifra.getSongName(), cifra.getUrl());
        cloned.songListId = cifra.songListId;
        cloned.id = cifra.id;
        cloned.type = cifra.type;
        cloned.stringCifra = cifra.stringCifra;
        cloned.version = cifra.version;
        cloned.instrument = cifra.instrument;
        cloned.label = cifra.label;
        cloned.modifiedTone = cifra.modifiedTone;
        cloned.originalTone = cifra.originalTone;
        cloned.shape = cifra.shape;
        cloned.isMinorScale = cifra.isMinorScale;
        cloned.originalShape = cifra.originalShape;
        cloned.tune = cifra.tune;
        cloned.capo = cifra.capo;
        cloned.difficulty = cifra.difficulty;
        cloned.font = cifra.font;
        cloned.image = cifra.image;
        cloned.hits = cifra.hits;
        cloned.url = cifra.url;
        cloned.song = cifra.song;
        cloned.videoLesson = cifra.videoLesson;
        cloned.json = cifra.json;
        cloned.erroTabs = cifra.erroTabs;
        cloned.status = cifra.status;
        cloned.scrollSpeed = cifra.scrollSpeed;
        // instrumentType is copied as it is, not recomputed from type.
        cloned.instrumentType = cifra.instrumentType;
        cloned.chords = cifra.chords;
        cloned.versions = cifra.versions;
        cloned.originalCapo = cifra.originalCapo;
        cloned.originalTune = cifra.originalTune;
        cloned.idSongFromList = cifra.idSongFromList;
        cloned.order = cifra.order;
        cloned.idSong = cifra.idSong;
        cloned.idAPI = cifra.idAPI;
        cloned.songwriters = cifra.songwriters;
        cloned.contributors = cifra.contributors;
        return cloned;
    }

    @Override public String getSongAndArtistKey() {
        if(song == null || song.getArtist() == null)
            return null;

        // E.g. song url "abc" and artist url "xyz" give "abc###xyz".
        return String.format("%s###%s", song.getUrl(), song.getArtist().getUrl());
    }

    public String getSongName() {
        return song != null ? song.getName() : "";
    }

    public String getSongAndListKey() {
        // The song id takes precedence over the url key. E.g. song id "42" with songListId 7 gives
        // "42-7", and without a list id just "42". If the song id and the artist are both missing,
        // String.format prints the null key, giving "null-7".
        String key = (song != null && song.getId() != null) ? song.getId() : getSongAndArtistKey();
        return (songListId != null) ? String.format("%s-%s", key, songListId) : key;
    }
    public String getSongUrl () {return song != null ? song.getUrl() : ""; }


    public int getCapo() {
        return capo;
    }

    public ArrayList<ChordApiV2Entity> getChords() {
        return chords;
    }

    /**
     * Passes a shift of 0, so when modifiedTone is null both tones equal the parsed original.
     */
    public Cifra getCifraBusinessObject() {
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
     * Artist url first, then song url, as the site's paths, e.g. "xyz/abc". Returns null when
     * song or artist is missing.
     */
    public String getFullLink() {
        if(song == null || song.getArtist() == null)
            return null;

        return String.format("%s/%s", song.getArtist().getUrl(), song.getUrl());
    }

    public Integer getHits() {
        // Never null: a missing count reads as 0.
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
        // Returns an empty string instead of null.
        return image == null ? "" : image;
    }

    public String getInstrument() {
        return instrument;
    }

    public InstrumentType getInstrumentType() {
        // Computed from type on first use. After setType the cached value stays until
        // resetInstrumentType or setInstrumentType runs.
        if (this.instrumentType == null)
            this.resetInstrumentType();
        
        return this.instrumentType;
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
        // Never null, but the empty song returned for a missing song is not stored, so changes
        // made to it are lost.
        return (song == null) ? new SongApiV2Entity() : song;
    }

    public String getArtistName() {
        return (song != null && song.getArtist() != null) ? song.getArtist().getName() : null;
    }


    public String getArtistUrl() {
        return (song != null && song.getArtist() != null) ? song.getArtist().getUrl() : null;
    }

    public Long getSongListId() {
        return songListId;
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
        // Returns 0 without a tune; otherwise the order position of the tuning whose name matches.
        return tune != null ? Tuning.Companion.fromName(tune).getOrderPosition() : 0;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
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
        // After this, isExpired is true, and status is written to JSON and to the parcel as 2.
        status = CIFRA_STATUS_EXPIRED;
    }


    public void resetInstrumentType() {
        // Replaces any instrumentType set earlier with the one mapped from the current type.
        this.instrumentType = InstrumentType.Companion.fromApiType(this.type);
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

    public void setHits(Integer hits) {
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
        // Keeps type in step with instrumentType. A null argument throws on getApiType after the
        // field has already been set to null.
        this.instrumentType = instrumentType;
        this.type = instrumentType.getApiType();
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setJsonFromCifra(CifraApiV2Entity cifra) {
        // A null argument leaves json unchanged. Otherwise the argument's json is cleared first,
        // which changes the caller's object too.
        if(cifra != null) {
            cifra.setJson(null); // Evitando redundancia
            // Serializes with the Stag factory, so the output has the keys of
            // CifraApiV2Entity$TypeAdapter, including the always-written ones such as tipo.
            this.json = new GsonBuilder().registerTypeAdapterFactory(new Stag.Factory()).create().toJson(cifra);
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

    public void setOriginalCapo(Integer originalCapo) {
        this.originalCapo = originalCapo;
    }

    public void setOriginalShape(String originalShape) {
        this.originalShape = originalShape;
    }

    public void setOriginalTone(String originalTone) {
        this.originalTone = originalTone;
    }

    public void setOriginalTune(Integer originalTune) {
        this.originalTune = originalTune;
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
        // Changes only type; a cached instrumentType keeps its old value, as it also does with
        // setTypeCifraClub.
        this.type = type;
    }

    public void setTypeCifraClub(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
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

    // Parcelable Interface
    public static final Creator<CifraApiV2Entity> CREATOR = new Creator<CifraApiV2Entity>() {
        @Override
        public CifraApiV2Entity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor below.
            return new CifraApiV2Entity(in);
        }

        @Override
        public CifraApiV2Entity[] newArray(int size) {
            return new CifraApiV2Entity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor must read the same fields
        // in the same order with matching methods, or every later field is misread. writeValue is
        // used for boxed fields so that null survives the trip.
        dest.writeValue(this.songListId);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.stringCifra);
        dest.writeString(this.version);
        dest.writeString(this.instrument);
        dest.writeString(this.label);
        dest.writeString(this.modifiedTone);
        dest.writeString(this.originalTone);
        dest.writeString(this.shape);
        // The two booleans use different encodings, an int here and a byte for erroTabs, and each
        // read must match its write.
        dest.writeInt(this.isMinorScale ? 1 : 0);
        dest.writeString(this.originalShape);
        dest.writeString(this.tune);
        dest.writeInt(this.capo);
        dest.writeInt(this.difficulty);
        dest.writeString(this.font);
        dest.writeString(this.image);
        dest.writeValue(this.hits);
        dest.writeString(this.url);
        dest.writeParcelable(this.song, flags);
        dest.writeParcelable(this.videoLesson, flags);
        dest.writeTypedList(this.chords);
        dest.writeTypedList(this.versions);
        dest.writeString(this.json);
        dest.writeByte((byte) (this.erroTabs ? 1 : 0));
        dest.writeInt(this.status);
        // instrumentType is written although it is not in the JSON, so a cached value survives the
        // parcel.
        dest.writeSerializable(this.instrumentType);
        dest.writeInt(this.scrollSpeed);
        dest.writeValue(this.originalCapo);
        dest.writeValue(this.originalTune);
        dest.writeValue(this.idSongFromList);
        dest.writeValue(this.order);
        dest.writeValue(this.idSong);
        dest.writeValue(this.idAPI);
        dest.writeString(this.songwriters);
        dest.writeStringList(this.contributors);
    }

    public CifraApiV2Entity(Parcel in) {
        // The lists are created first because readTypedList and readStringList fill an existing
        // list rather than returning a new one.
        chords = new ArrayList<>();
        versions = new ArrayList<>();
        contributors = new ArrayList<>();
        this.songListId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.type = in.readInt();
        this.stringCifra = in.readString();
        this.version = in.readString();
        this.instrument = in.readString();
        this.label = in.readString();
        this.modifiedTone = in.readString();
        this.originalTone = in.readString();
        this.shape = in.readString();
        // Any int other than 1 reads as false, matching the 1/0 write.
        this.isMinorScale = in.readInt() == 1;
        this.originalShape = in.readString();
        this.tune = in.readString();
        this.capo = in.readInt();
        this.difficulty = in.readInt();
        this.font = in.readString();
        this.image = in.readString();
        this.hits = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
        this.song = in.readParcelable(SongApiV2Entity.class.getClassLoader());
        this.videoLesson = in.readParcelable(VideoLessonApiV2Entity.class.getClassLoader());
        in.readTypedList(this.chords, ChordApiV2Entity.CREATOR);
        in.readTypedList(this.versions, SongVersionsResultApiV2Entity.CREATOR);
        this.json = in.readString();
        this.erroTabs = in.readByte() != 0;
        this.status = in.readInt();
        this.instrumentType = (InstrumentType) in.readSerializable();
        this.scrollSpeed = in.readInt();
        this.originalCapo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originalTune = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idSongFromList = (Long) in.readValue(Long.class.getClassLoader());
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idSong = (Long) in.readValue(Long.class.getClassLoader());
        this.idAPI = (Long) in.readValue(Long.class.getClassLoader());
        this.songwriters = in.readString();
        in.readStringList(this.contributors);
    }

    public Cifra getCifraBusinessObject(int semitonesToTranspose) {
        // Derived from type here, ignoring any cached instrumentType.
        InstrumentType instrumentType = InstrumentType.Companion.fromApiType(this.type);

        /*
        Constructing the VERSIONS;
         */
        Map<InstrumentType, List<Version>> versionsMap = new HashMap<>();
        // Precondition: versions must be non-null, or this loop throws. Groups with the same
        // instrument type replace each other, and the last one is kept.
        for(SongVersionsResultApiV2Entity versions_group : this.versions){
            InstrumentType instrument_type = InstrumentType.Companion.fromApiType( versions_group.getType().intValue() );

            List<Version> versionsList = new ArrayList<Version>();
            for(SongVersionApiV2Entity song_version : versions_group.getSongs()){
                Version version = new Version(
                    Long.valueOf(song_version.getId()),
                    song_version.getLabel(),
                    song_version.getVersion(),
                    instrument_type,
                    song_version.getUrl(),
                    (song_version.getVideoLesson() != null) ? new VideoLesson(song_version.getVideoLesson()) : null
                );
                versionsList.add(version);
            }
            versionsMap.put(instrument_type, versionsList);
        }

        /*
        Constructing the CHORDS map;
         */
        Map<InstrumentTuningKey, List<Chord>> chordsMap = new HashMap<>();
        // Every instrument type gets an empty chord list first, viola caipira one for each of its
        // three tunings and every other type one keyed with a null tuning. The lookups below build
        // new keys, so they find these lists only because InstrumentTuningKey compares by
        // contents.
        for( InstrumentType instrument_type : InstrumentType.Companion.getAll() ) {
            if( instrument_type == InstrumentType.VIOLA_CAIPIRA ){
                InstrumentTuningKey instrument_order_pair_D = new InstrumentTuningKey<>( instrument_type, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D );
                chordsMap.put( instrument_order_pair_D, new ArrayList<Chord>() );
                InstrumentTuningKey instrument_order_pair_E = new InstrumentTuningKey<>( instrument_type, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E );
                chordsMap.put( instrument_order_pair_E, new ArrayList<Chord>() );
                InstrumentTuningKey instrument_order_pair_RA = new InstrumentTuningKey<>( instrument_type, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO );
                chordsMap.put( instrument_order_pair_RA, new ArrayList<Chord>() );
            }else{
                InstrumentTuningKey instrument_order_pair_NULL = new InstrumentTuningKey<>( instrument_type, null );
                chordsMap.put(instrument_order_pair_NULL, new ArrayList<Chord>());
            }
        }

        if( this.chords != null  ){
            // Each chord goes to the guitar, keyboard, cavaco and ukulele lists even when that
            // instrument's shape is null. The viola caipira lists only get chords that have a
            // shape for that tuning.
            for(ChordApiV2Entity chord: this.chords){
                chordsMap.get( new InstrumentTuningKey<>( InstrumentType.VIOLAO_GUITARRA, (Tuning)null )
                ).add(new Chord(chord.name, chord.alt, chord.guitar));
                chordsMap.get(new InstrumentTuningKey<>(InstrumentType.TECLADO, (Tuning)null)
                ).add(new Chord(chord.name, chord.alt, chord.keyboard));
                chordsMap.get(new InstrumentTuningKey<>(InstrumentType.CAVACO, (Tuning)null)
                ).add(new Chord(chord.name, chord.alt, chord.cavaco));
                chordsMap.get(new InstrumentTuningKey<>(InstrumentType.UKULELE, (Tuning)null)
                ).add(new Chord(chord.name, chord.alt, chord.ukulele));
                if( chord.violaCaipiraD != null ){
                    chordsMap.get(new InstrumentTuningKey<>(InstrumentType.VIOLA_CAIPIRA, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D)
                    ).add(new Chord(chord.name, chord.alt, chord.violaCaipiraD));
                }
                if( chord.violaCaipiraE != null ) {
                    chordsMap.get(new InstrumentTuningKey<>(InstrumentType.VIOLA_CAIPIRA, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E)
                    ).add(new Chord(chord.name, chord.alt, chord.violaCaipiraE));
                }
                if( chord.violaCaipiraRA != null ) {
                    chordsMap.get(new InstrumentTuningKey<>(InstrumentType.VIOLA_CAIPIRA, Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO)
                    ).add(new Chord(chord.name, chord.alt, chord.violaCaipiraRA));
                }
            }
        }
        // Chord instruments share the guitar versions. If the map has no group for the chosen
        // type, this list is null and the loop below throws.
        List<Version> ACTUAL_VERSIONS = instrumentType.isCifraInstrument() ? versionsMap.get(InstrumentType.VIOLAO_GUITARRA) : versionsMap.get(instrumentType);
        Version actualVersion = null;
        // There is no break, so if several versions share the reference uri the last one wins;
        // with no match, actualVersion stays null.
        for(Version version : ACTUAL_VERSIONS){
            if( version.getReferenceUri().equals(this.version) ){
                actualVersion = version;
            }
        }

        // Both tones stay at 0 unless the instrument uses chords and the tones parse
        Tone originalTone = new Tone(0);
        Tone modifiedTone = new Tone(0);
        Tuning tuning;
        if(instrumentType.isCifraInstrument()){
            try{
                Tone parsedOriginalTone = new Tone(ToneParser.INSTANCE.parse(this.originalTone));
                // A minor key is moved up three semitones before it is used.
                if( isMinorScale )
                    parsedOriginalTone = parsedOriginalTone.transpose(3);

                if(this.modifiedTone == null) {
                    // With no stored modified tone and a nonzero shift, the parsed tone becomes
                    // the modified tone and the original is the parsed tone moved by the shift;
                    // e.g. a shift of 2 on a parsed tone T gives original T+2 and modified T.
                    if( semitonesToTranspose != 0 ) {
                        modifiedTone = parsedOriginalTone;
                        originalTone = parsedOriginalTone.transpose(semitonesToTranspose);
                    }else{
                        originalTone = parsedOriginalTone;
                        modifiedTone = parsedOriginalTone;
                    }
                }
                else {
                    // When a modified tone is stored, the shift argument is ignored.
                    Tone parsedModifiedTone = new Tone(ToneParser.INSTANCE.parse(this.modifiedTone));
                    if( isMinorScale )
                        parsedModifiedTone = parsedModifiedTone.transpose(3);
                    originalTone = parsedOriginalTone;
                    modifiedTone = parsedModifiedTone;
                }
            }catch (ToneNotFoundException e){
                // In each branch every parse runs before any assignment, so a failed parse leaves
                // both tones at 0 even if an earlier parse succeeded.
                e.printStackTrace();
            }
        }

        ScaleType scaleType = (isMinorScale) ? ScaleType.MINOR_SCALE : ScaleType.MAJOR_SCALE;
        // When originalCapo is present it is the base capo, and the current capo goes to the local
        // settings at the end.
        Capo capo = (this.originalCapo != null) ? Capo.Companion.fromValue(this.originalCapo) : Capo.Companion.fromValue(this.capo);
        // For viola caipira, originalTune is ignored and the tuning comes from the tune name.
        if(originalTune != null && instrumentType != InstrumentType.VIOLA_CAIPIRA)
            tuning = Tuning.values()[originalTune];
        else
            tuning = Tuning.Companion.fromName(this.tune);

        if(instrumentType == InstrumentType.VIOLA_CAIPIRA && (tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D && tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E && tuning != Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO)){
            // A viola caipira tuning outside its three known ones falls back to D, which is also
            // one of the chord map keys built above.
            tuning = Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D;
        }
        // this.song is used directly rather than through getSong, so a null song throws here. A
        // null contributors list is replaced by an empty one.
        CifraData cifraData = new CifraData(
                    this.id, //Api's Cifra ID
                    this.stringCifra,
                    chordsMap,
                    capo,
                    originalTone,
                    modifiedTone,
                    scaleType,
                    actualVersion,
                    tuning,
                    instrumentType,
                    this.scrollSpeed,
                    this.song.getSongBusinessObject(),
                    this.songwriters,
                    this.contributors != null ? this.contributors : new ArrayList<>());
        Cifra cifra = new Cifra(cifraData, versionsMap);

        //current capo and tuning go to the local settings
        if(this.originalCapo != null) cifra.getCifraLocalSettings().setCapo(Capo.Companion.fromValue(this.capo));
        // Both overrides apply only when a stored original exists, and the tuning override skips
        // viola caipira, in the same way as the base tuning choice above.
        if(originalTune != null && instrumentType != InstrumentType.VIOLA_CAIPIRA) cifra.getCifraLocalSettings().setTuning(Tuning.Companion.parse(tune));
        return cifra;
    }
}

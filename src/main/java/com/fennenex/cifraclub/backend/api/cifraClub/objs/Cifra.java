/*
 * Gson model for one chord sheet and its metadata, also passed between Android components as a
 * Parcelable. Gson fills the annotated fields. songListId and instrumentType are transient, so
 * Gson skips them, yet both are written to the Parcel. The Parcel constructor and writeToParcel
 * rely on one shared field order. Derived helpers build lookup keys from the song and artist URLs,
 * map the tuning name to resource array indexes, and resolve the instrument type lazily from the
 * numeric API type. The status field drives isUnauthorized and isExpired, and markCifraExpired
 * changes it.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.R;

import java.util.ArrayList;

import unnamed.InstrumentType;
import unnamed.SongAndArtistKeyProvider;

public class Cifra implements Parcelable, SongAndArtistKeyProvider {
    /**
     * Status codes compared against status. They are static and transient, so neither Gson nor the
     * Parcel code writes them.
     */
    private static final transient int CIFRA_STATUS_OK = 0;
    private static final transient int CIFRA_STATUS_UNAUTHORIZED = 1;
    private static final transient int CIFRA_STATUS_EXPIRED = 2;
    /**
     * Defaults to OK, so a JSON without "status" reads as neither unauthorized nor expired.
     */
    @SerializedName("status")
    private int status = CIFRA_STATUS_OK;
    @SerializedName("id")
    private String id;
    @SerializedName("tipo")
    private int type;
    @SerializedName("cifra")
    private String cifra;
    @SerializedName("versao")
    private String version;
    @SerializedName("instrumento")
    private String instrument;
    @SerializedName("label")
    private String label;
    @SerializedName("tom_modificado")
    private String modifiedTone;
    @SerializedName("tom")
    private String originalTone;
    @SerializedName("afinacao")
    private String tune;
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
    private Song song;
    @SerializedName("video-aula")
    private VideoLesson videoLesson;
    @SerializedName("acordes")
    private ArrayList<Chord> chords;
    @SerializedName("versoes")
    private ArrayList<SongVersionsResult> versions;
    @SerializedName("json")
    private String json;
    @SerializedName("erro_tabs")
    private boolean erroTabs;
    /**
     * -1 is the value kept when the JSON has no "scroll_speed" key. Constructors that do not go
     * through Gson or a Parcel also leave it at -1.
     */
    @SerializedName("scroll_speed")
    private int scrollSpeed = -1;
    @SerializedName("forma")
    private String shape;
    @SerializedName("originalForma")
    private String originalShape;

    /**
     * Not mapped by Gson, but written to the Parcel, so it survives a Parcel round trip.
     */
    private transient Integer songListId;
    private transient InstrumentType instrumentType = null;

    public Cifra(Parcel in) {
        // readTypedList fills an existing list, so both lists are created before reading.
        chords = new ArrayList<>();
        versions = new ArrayList<>();

        // readValue, paired with writeValue, keeps a null Integer as null instead of forcing it to
        // 0.
        songListId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = in.readString();
        type = in.readInt();
        cifra = in.readString();
        version = in.readString();
        instrument = in.readString();
        label = in.readString();
        modifiedTone = in.readString();
        originalTone = in.readString();
        shape = in.readString();
        originalShape = in.readString();
        tune = in.readString();
        capo = in.readInt();
        difficulty = in.readInt();
        font = in.readString();
        image = in.readString();
        hits = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        song = in.readParcelable(Song.class.getClassLoader());
        videoLesson = in.readParcelable(VideoLesson.class.getClassLoader());
        in.readTypedList(chords, Chord.CREATOR);
        in.readTypedList(versions, SongVersionsResult.CREATOR);
        json = in.readString();
        erroTabs = in.readByte() != 0;
        status = in.readInt();
        // The enum is written with writeSerializable, and may be null if it was never resolved
        // before parcelling.
        instrumentType = (InstrumentType) in.readSerializable();
        scrollSpeed = in.readInt();
    }

    /**
     * Keeps only the other object's Gson JSON and its song-and-artist key as id. Every other field
     * stays at its default, and id is null when the other object has no song or artist.
     */
    public Cifra(Cifra other) {
        json = new Gson().toJson(other);
        id = other.getSongAndArtistKey();
    }

    public Cifra(String songName, String songUrl) {
        // The song is created with a null id, so getSongAndListKey falls back to the
        // song-and-artist key.
        this.song = new Song(null, songName, songUrl);
    }

    public Cifra(String id, String songName, String songUrl) {
        this(songName, songUrl);
        this.id = id;
    }

    /**
     * Maps a search hit onto a song: txt becomes the song name and url the song url, while art and
     * dns become the artist name and url.
     */
    public Cifra(SearchResult sr) {
        this(sr.getTxt(), sr.getUrl());
        this.song.setArtist(new Artist(sr.getArt(), sr.getDns()));
    }

    public Integer getSongListId() {
        return songListId;
    }

    public void setSongListId(Integer id) {
        songListId = id;
    }

    // GETTERS AND SETTERS
    public String getImage() {
        // A missing image is returned as an empty string, never null.
        return image != null ? image : "";
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Hits is an Integer so that a missing JSON value can be told apart. The getter reports that
     * case as 0.
     */
    public int getHits() {
        return hits != null ? hits : 0;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Chord> getChords() {
        return chords;
    }

    public void setChords(ArrayList<Chord> chords) {
        this.chords = chords;
    }

    public String getCifra() {
        return cifra;
    }

    public void setCifra(String cifra) {
        this.cifra = cifra;
    }

    public String getModifiedTone() {
        return modifiedTone;
    }

    public void setModifiedTone(String modifiedTone) {
        this.modifiedTone = modifiedTone;
    }

    public String getOriginalTone() {
        return originalTone;
    }

    public void setOriginalTone(String originalTone) {
        this.originalTone = originalTone;
    }

    public String getTune() {
        return tune;
    }

    public void setTune(String tune) {
        this.tune = tune;
    }

    /**
     * Returns the position of tune in the tuning titles resource by exact, case-sensitive match. A
     * null tune or no match gives 0, the first entry.
     */
    public int getTuneIndex(Context context) {
        if (this.tune != null) {
            String[] tuneTitles = context.getResources().getStringArray(R.array.cifraConfigTuningTitles);
            if (tuneTitles != null) {
                for (int i = 0; i < tuneTitles.length; i++) {
                    if (this.tune.equals(tuneTitles[i])) {
                        return i;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Looks up the tuning value at the same index as the title. For example, index 2 with a values
     * entry of "-1" gives -1. If the values array is shorter than the index the result is 0, and
     * Integer.parseInt throws when the entry is not an integer.
     */
    public int getTuneVariation(Context context) {
        String[] tuningValues = context.getResources().getStringArray(R.array.cifraConfigTuningValues);
        int index = this.getTuneIndex(context);

        return tuningValues.length > index ? Integer.parseInt(tuningValues[index]) : 0;

    }

    public ArrayList<SongVersionsResult> getVersions() {
        return versions;
    }

    public void setVersions(ArrayList<SongVersionsResult> versions) {
        this.versions = versions;
    }

    public VideoLesson getVideoLesson() {
        return videoLesson;
    }

    public Song getSong() {
        // Without a song this returns a fresh Song that is not stored, so changes made to it are
        // lost.
        return song != null ? song : new Song();
    }

    public String getSongName() {
        return song != null ? song.getName() : "";
    }

    public String getSongUrl() {
        return song != null ? song.getUrl() : "";
    }

    public String getArtistName() {
        // Unlike the song name and url getters, which fall back to an empty string, the artist
        // getters return null when the song or artist is missing.
        return song != null && song.getArtist() != null ? song.getArtist().getName() : null;
    }

    public String getArtistUrl() {
        return song != null && song.getArtist() != null ? song.getArtist().getUrl() : null;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean getErroTabs() {
        return erroTabs;
    }

    public void setErroTabs(boolean erroTabs) {
        this.erroTabs = erroTabs;
    }

    public int getCapo() { return capo; }

    public void setCapo(int capo) { this.capo = capo; }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public InstrumentType getInstrumentType() {
        // Resolved from the numeric API type on first access and cached, unless setInstrumentType
        // already set a value.
        if (this.instrumentType == null) {
            this.resetInstrumentType();
        }

        return this.instrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public void resetInstrumentType() {
        // Overwrites any value given through setInstrumentType with the one derived from type.
        this.instrumentType = InstrumentType.Companion.fromApiType(this.type);
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public String getSongAndListKey() {
        // Uses the song's own id when present, else the song-and-artist key. A songListId is
        // appended after a dash: song id "abc" with list 7 gives "abc-7". Both missing gives
        // "null" from String.format.
        String key = song != null && song.getId() != null ? song.getId() : this.getSongAndArtistKey();

        return this.songListId != null ? String.format("%s-%s", key, this.songListId) : key;
    }

    @Override
    public String getSongAndArtistKey() {
        // Song url first, then artist url, joined by "###": song "y" and artist "x" give "y###x".
        // Returns null without a song or artist.
        return this.song != null && this.song.getArtist() != null ? String.format("%s###%s", this.song.getUrl(), this.song.getArtist().getUrl()) : null;
    }

    /**
     * Artist url first, then song url, as the site's paths: artist "x" and song "y" give "x/y".
     * Returns null without a song and artist.
     */
    public String getFullLink() {
        return this.song != null && this.song.getArtist() != null ? String.format("%s/%s", this.song.getArtist().getUrl(), this.song.getUrl()) : null;
    }

    /**
     * Any type in neither list makes both this and isWebViewType false.
     */
    public boolean isTextViewType() {
        InstrumentType type = this.getInstrumentType();

        return type == InstrumentType.VIOLAO_GUITARRA || type == InstrumentType.TECLADO || type == InstrumentType.CAVACO;
    }

    public boolean isWebViewType() {
        InstrumentType type = this.getInstrumentType();

        return type == InstrumentType.BAIXO || type == InstrumentType.BATERIA || type == InstrumentType.GAITA;
    }

    public boolean isUnauthorized() {
        return this.status == Cifra.CIFRA_STATUS_UNAUTHORIZED;
    }

    // PARCELABLE METHODS

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue is used so a null songListId survives the round trip.
        parcel.writeValue(songListId);
        parcel.writeString(id);
        parcel.writeInt(type);
        parcel.writeString(cifra);
        parcel.writeString(version);
        parcel.writeString(instrument);
        parcel.writeString(label);
        parcel.writeString(modifiedTone);
        parcel.writeString(originalTone);
        parcel.writeString(shape);
        parcel.writeString(originalShape);
        parcel.writeString(tune);
        parcel.writeInt(capo);
        parcel.writeInt(difficulty);
        parcel.writeString(font);
        parcel.writeString(image);
        parcel.writeValue(hits);
        parcel.writeString(url);
        parcel.writeParcelable(song, flags);
        parcel.writeParcelable(videoLesson, flags);
        parcel.writeTypedList(chords);
        parcel.writeTypedList(versions);
        parcel.writeString(json);
        parcel.writeByte((byte) (erroTabs ? 1 : 0));
        parcel.writeInt(status);
        parcel.writeSerializable(instrumentType);
        parcel.writeInt(scrollSpeed);
    }

    public static final Creator<Cifra> CREATOR = new Creator<Cifra>() {
        @Override
        public Cifra createFromParcel(Parcel parcel) {
            return new Cifra(parcel);
        }

        @Override
        public Cifra[] newArray(int size) {
            return new Cifra[size];
        }
    };

    /**
     * After this, isExpired is true and isUnauthorized is false, because status holds one code at
     * a time.
     */
    public void markCifraExpired() {
        status = CIFRA_STATUS_EXPIRED;
    }

    public boolean isExpired() {
        return status == CIFRA_STATUS_EXPIRED;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getOriginalShape() {
        return originalShape;
    }

    public void setOriginalShape(String originalShape) {
        this.originalShape = originalShape;
    }
}

/*
 * Holds one video lesson as returned by the API: identifying strings, a nested song, two counters,
 * a closed-caption flag, a genre and three string lists. Gson maps the non-transient fields by
 * their @SerializedName keys. Because genre, instruments, types and teachers are transient, they
 * never come from or go to JSON. They are set only through setters and are carried across Parcel
 * round trips. Parcelable writes and reads every field in one fixed sequence.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

@UseStag
public class VideoLessonApiV2Entity implements Parcelable {

    @SerializedName("id_youtube")
    public String idYouTube;

    @SerializedName("nome")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("musica")
    public SongApiV2Entity song;

    @SerializedName("img")
    public String image;

    /**
     * Transient, so Gson skips it despite the annotation; only setGenre and the parcel fill it.
     */
    @SerializedName("genero")
    public transient GenreApiV2Entity genre;

    /**
     * Maps to JSON "cc", and a missing key leaves it false.
     */
    @SerializedName("cc")
    public boolean closedCaptionAvailable;

    /**
     * Both int fields stay 0 when their key is absent from the JSON.
     */
    @SerializedName("duracao")
    public int duration;

    @SerializedName("acessos")
    public int hits;

    @SerializedName("instrumento")
    public transient ArrayList<String> instruments;

    @SerializedName("types")
    public transient ArrayList<String> types;

    @SerializedName("instrutor")
    public transient ArrayList<String> teachers;

    public VideoLessonApiV2Entity() {
    }

    public int getDuration() {
        return duration;
    }

    public GenreApiV2Entity getGenre() {
        return genre;
    }

    public int getHits() {
        return hits;
    }

    public String getIdYouTube() {
        return idYouTube;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getInstruments() {
        return instruments;
    }

    public String getName() {
        return name;
    }

    public SongApiV2Entity getSong() {
        return song;
    }

    public ArrayList<String> getTeachers() {
        return teachers;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClosedCaptionAvailable() {
        return closedCaptionAvailable;
    }

    public void setClosedCaptionAvailable(boolean closedCaptionAvailable) {
        this.closedCaptionAvailable = closedCaptionAvailable;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGenre(GenreApiV2Entity genre) {
        this.genre = genre;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setIdYouTube(String idYouTube) {
        this.idYouTube = idYouTube;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstruments(ArrayList<String> instruments) {
        this.instruments = instruments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSong(SongApiV2Entity song) {
        this.song = song;
    }

    public void setTeachers(ArrayList<String> teachers) {
        this.teachers = teachers;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format. The Parcel constructor must read the same
        // twelve values in the same order, or every later field receives the wrong data.
        dest.writeString(this.idYouTube);
        dest.writeString(this.name);
        dest.writeString(this.url);
        // writeParcelable records the class along with the value, which is why the reading side
        // passes a class loader to rebuild song and genre.
        dest.writeParcelable(this.song, flags);
        dest.writeString(this.image);
        dest.writeParcelable(this.genre, flags);
        dest.writeInt(this.duration);
        dest.writeInt(this.hits);
        dest.writeStringList(this.instruments);
        dest.writeStringList(this.types);
        dest.writeStringList(this.teachers);
        // The boolean travels as an int, 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.closedCaptionAvailable ? 1 : 0);
    }

    public static final transient Parcelable.Creator<VideoLessonApiV2Entity> CREATOR = new Parcelable.Creator<VideoLessonApiV2Entity>() {
        @Override
        public VideoLessonApiV2Entity createFromParcel(Parcel source) {
            return new VideoLessonApiV2Entity(source);
        }

        @Override
        public VideoLessonApiV2Entity[] newArray(int size) {
            return new VideoLessonApiV2Entity[size];
        }
    };

    public VideoLessonApiV2Entity(Parcel in) {
        super();
        // The three lists are created first because readStringList fills an existing list instead
        // of returning a new one.
        instruments = new ArrayList<>();
        types = new ArrayList<>();
        teachers = new ArrayList<>();
        this.idYouTube = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.song = in.readParcelable(SongApiV2Entity.class.getClassLoader());
        this.image = in.readString();
        this.genre = in.readParcelable(GenreApiV2Entity.class.getClassLoader());
        this.duration = in.readInt();
        this.hits = in.readInt();
        in.readStringList(this.instruments);
        in.readStringList(this.types);
        in.readStringList(this.teachers);
        this.closedCaptionAvailable = in.readInt() == 1;
    }
}

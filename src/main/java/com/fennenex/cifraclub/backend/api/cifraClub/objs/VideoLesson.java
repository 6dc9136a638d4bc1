/*
 * Describes a video lesson, as read by Gson from the JSON keys in the annotations. It carries a
 * nested song and genre, lists of instruments, types and teachers, and a caption flag. As a
 * Parcelable it writes thirteen values in a fixed order, and the Parcel constructor reads them
 * back in the same order. A field added to one side must be added to the other at the same
 * position.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoLesson implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("id_youtube")
    private String idYouTube;

    @SerializedName("nome")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("musica")
    private Song song;

    @SerializedName("img")
    private String image;

    @SerializedName("genero")
    private Genre genre;

    @SerializedName("duracao")
    private int duration;

    @SerializedName("acessos")
    private int hits;

    /**
     * The three lists start empty so the Parcel constructor has lists for readStringList to fill.
     */
    @SerializedName("instrumento")
    private ArrayList<String> instruments = new ArrayList<>();

    @SerializedName("types")
    private ArrayList<String> types = new ArrayList<>();

    @SerializedName("instrutor")
    private ArrayList<String> teachers = new ArrayList<>();

    @SerializedName("cc")
    private boolean closedCaptionAvailable;

    public String getId() {
        return id;
    }

    public String getIdYouTube() {
        return idYouTube;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Song getSong() {
        return song;
    }

    public int getDuration() {
        return duration;
    }

    public int getHits() {
        return hits;
    }

    public String getImage() {
        return image;
    }

    public Genre getGenre() {
        return genre;
    }

    public ArrayList<String> getInstruments() {
        return instruments;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public ArrayList<String> getTeachers() {
        return teachers;
    }

    public boolean isClosedCaptionAvailable() {
        return closedCaptionAvailable;
    }

    public VideoLesson(Parcel in) {
        id = in.readString();
        idYouTube = in.readString();
        name = in.readString();
        url = in.readString();
        // Song and Genre are read with their own class loaders so their creators are found.
        song = in.readParcelable(Song.class.getClassLoader());
        image = in.readString();
        genre = in.readParcelable(Genre.class.getClassLoader());
        duration = in.readInt();
        hits = in.readInt();
        in.readStringList(instruments);
        in.readStringList(types);
        in.readStringList(teachers);
        // The flag is stored as an int: 1 reads as true and any other value as false.
        closedCaptionAvailable = in.readInt() == 1 ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idYouTube);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeParcelable(song, flags);
        dest.writeString(image);
        dest.writeParcelable(genre, flags);
        dest.writeInt(duration);
        dest.writeInt(hits);
        dest.writeStringList(instruments);
        dest.writeStringList(types);
        dest.writeStringList(teachers);
        // Booleans are written as 1 or 0 to match the read in the Parcel constructor.
        dest.writeInt(closedCaptionAvailable ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VideoLesson> CREATOR = new Parcelable.Creator<VideoLesson>() {

        @Override
        public VideoLesson createFromParcel(Parcel source) {
            return new VideoLesson(source);
        }

        @Override
        public VideoLesson[] newArray(int size) {
            return new VideoLesson[size];
        }
    };
}

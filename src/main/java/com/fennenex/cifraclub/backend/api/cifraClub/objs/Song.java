package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A song of the older models: id, name, url slug and its artist (written from its users, Cifra,
 * VideoLesson and HomeResult).
 */
public class Song implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("nome")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("artista")
    private Artist artist;

    public Song() {
    }

    public Song(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    protected Song(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        artist = in.readParcelable(Artist.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeParcelable(artist, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}

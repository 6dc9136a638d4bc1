/*
 * Song record from the API with its artist nested. Gson fills it from the JSON keys on each field,
 * it travels between Android components as a Parcelable, and getSongBusinessObject turns it into a
 * LessonSummary carrying the artist's ArtistInfo2.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.LessonSummary;

public class SongApiV2Entity implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("nome")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("artista")
    private ArtistApiV2Entity artist;

    /**
     * Leaves id and name null.
     */
    public SongApiV2Entity(String url, ArtistApiV2Entity artist) {
        this.url = url;
        this.artist = artist;
    }

    /**
     * Leaves the artist null until setArtist is called.
     */
    public SongApiV2Entity(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public ArtistApiV2Entity getArtist() {
        return artist;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Requires a non-null artist; its genre may be null.
     */
    public LessonSummary getSongBusinessObject() {
        return new LessonSummary(id, name, url, artist.getArtistBusinessObject());
    }

    public String getUrl() {
        return url;
    }

    public void setArtist(ArtistApiV2Entity artist) {
        this.artist = artist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeParcelable(artist, flags);
    }

    /**
     * No-arg constructor available to Gson when reading JSON.
     */
    public SongApiV2Entity() {}

    /**
     * Reads id, name, url and the nested artist in writeToParcel's order. The artist is rebuilt
     * with ArtistApiV2Entity's class loader, and its own Parcel constructor then reads the nested
     * genre.
     */
    public SongApiV2Entity(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        artist = in.readParcelable(ArtistApiV2Entity.class.getClassLoader());
    }

    public static final Parcelable.Creator<SongApiV2Entity> CREATOR = new Parcelable.Creator<SongApiV2Entity>() {
        @Override
        public SongApiV2Entity createFromParcel(Parcel in) {
            return new SongApiV2Entity(in);
        }

        @Override
        public SongApiV2Entity[] newArray(int size) {
            return new SongApiV2Entity[size];
        }
    };
}

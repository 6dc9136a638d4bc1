/*
 * Artist record read from the API by Gson under the JSON keys on each field, passed between
 * Android components as a Parcelable and turned into the app's ArtistInfo2 by
 * getArtistBusinessObject. The Parcel constructor must read fields in the order writeToParcel
 * writes them, and the genre is nested as its own Parcelable.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.ArtistInfo2;
import unnamed.Genre;

public class ArtistApiV2Entity implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("nome")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("img")
    private String image;
    /**
     * Left at 0 when the JSON has no hits key.
     */
    @SerializedName("hits")
    private int hits;
    @SerializedName("genero")
    private GenreApiV2Entity genre;

    /**
     * These constructors leave genre null, so getArtistBusinessObject passes a null genre until
     * setGenre is called.
     */
    public ArtistApiV2Entity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ArtistApiV2Entity(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**
     * Reads id, name, url, image, hits and genre in exactly writeToParcel's order, so a field
     * added to one side needs the same slot on the other. The genre is read with
     * GenreApiV2Entity's class loader.
     */
    public ArtistApiV2Entity(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        image = in.readString();
        hits = in.readInt();
        genre = in.readParcelable(GenreApiV2Entity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ArtistApiV2Entity> CREATOR = new Parcelable.Creator<ArtistApiV2Entity>() {
        @Override
        public ArtistApiV2Entity createFromParcel(Parcel in) {
            return new ArtistApiV2Entity(in);
        }

        @Override
        public ArtistApiV2Entity[] newArray(int size) {
            return new ArtistApiV2Entity[size];
        }
    };

    /**
     * A null genre is passed as null. Only its url and name are carried over, and the remaining
     * fields are passed as null.
     */
    public ArtistInfo2 getArtistBusinessObject() {
        return new ArtistInfo2(id, name, url, genre == null ? null : new Genre(null, genre.getName(), genre.getUrl()), null, null, null);
    }

    public GenreApiV2Entity getGenre() {
        return genre;
    }

    public int getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setGenre(GenreApiV2Entity genre) {
        this.genre = genre;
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
        parcel.writeString(image);
        parcel.writeInt(hits);
        parcel.writeParcelable(genre, flags);
    }
}

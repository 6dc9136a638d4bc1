/*
 * Genre record from the API, filled by Gson through Stag-generated adapters under the JSON keys on
 * each field and passed between Android components as a Parcelable. ArtistApiV2Entity nests it and
 * reads only its name and url when building a Genre.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

@UseStag
public class GenreApiV2Entity implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("nome")
    private String name;
    @SerializedName("url")
    private String url;
    /**
     * hits arrive as a string here, unlike the artist's int hits.
     */
    @SerializedName("acessos")
    private String hits;
    @SerializedName("total_artistas")
    private int numArtists;

    public String getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumArtists() {
        return numArtists;
    }

    public String getUrl() {
        return url;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumArtists(int numArtists) {
        this.numArtists = numArtists;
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
        parcel.writeString(hits);
        parcel.writeInt(numArtists);
    }

    /**
     * No-arg constructor used when the object is built from JSON.
     */
    public GenreApiV2Entity() {}

    public GenreApiV2Entity(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**
     * Reads id, name, url, hits and numArtists in writeToParcel's order; both sides must change
     * together.
     */
    public GenreApiV2Entity(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        hits = in.readString();
        numArtists = in.readInt();
    }

    public static final transient Parcelable.Creator<GenreApiV2Entity> CREATOR = new Parcelable.Creator<GenreApiV2Entity>() {
        @Override
        public GenreApiV2Entity createFromParcel(Parcel in) {
            return new GenreApiV2Entity(in);
        }

        @Override
        public GenreApiV2Entity[] newArray(int size) {
            return new GenreApiV2Entity[size];
        }
    };
}

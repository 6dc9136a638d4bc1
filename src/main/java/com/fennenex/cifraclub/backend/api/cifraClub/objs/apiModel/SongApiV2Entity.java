/*
 * Carries a song's id, name, url and nested artist, filled by Gson from the id, nome, url and
 * artista keys, and passed between Android components as a Parcelable. getSongBusinessObject
 * converts it, together with its artist, into the Song business model. Parcel writing and reading
 * follow one fixed field order.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Song;

public class SongApiV2Entity implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("nome")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("artista")
    public ArtistApiV2Entity artist;

    public SongApiV2Entity () {
    }

    /**
     * Leaves artist null, so setArtist must be called before getSongBusinessObject, which
     * dereferences it.
     */
    public SongApiV2Entity (String id, String name, String url) {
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

    public Song getSongBusinessObject() {
        // artist must be non-null; its own converter supplies the Song's artist.
        return new Song(this.id, this.name, this.url, this.artist.getArtistBusinessObject());
    }

    public String getUrl()
    {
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

    // Parcelable implementation
    public SongApiV2Entity(Parcel in) {
        // Reads id, name, url and artist in the exact order writeToParcel writes them. Reordering
        // either side shifts every later value.
        id = in.readString();
        name = in.readString();
        url = in.readString();
        // Uses the artist class's loader so the nested Parcelable can be recreated; it may come
        // back null.
        artist = (ArtistApiV2Entity) in.readParcelable(ArtistApiV2Entity.class.getClassLoader());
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        // Written last, after the three strings, to match the Parcel constructor; flags pass
        // through to the artist.
        dest.writeParcelable(this.artist, flags);
    }
}

/*
 * Holds one song's identifiers, name, URL, last access time and artist as a data object. Gson
 * fills it from JSON and writes it back using the @SerializedName keys. Android can pass it
 * between components as a Parcel, and it can also be built from an aj1 entity. A Parcel has no
 * keys, so writeToParcel and the Parcel constructor must list fields in the same order.
 * currentVersion and lastAccess are not in that sequence and come back null after unparcelling.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.aj1;
import unnamed.ei1;

public class Song implements Parcelable {
    @SerializedName("current_version")
    public Long currentVersion; //CURRENT VERSION OF THE FILE

    /**
     * Gson reads this from either "id" or "_id" in the JSON and writes it back under "id".
     */
    @SerializedName(value = "id", alternate = {"_id"})
    public Long id;

    @SerializedName("id_song")
    public Long idCifraClub; // ID REGISTERED AT CIFRACLUB'S DB

    @SerializedName("id_letras")
    public Long idLetras;

    @SerializedName("url")
    public String url;

    @SerializedName("nome")
    public String name;

    @SerializedName("last_access")
    public Date lastAccess; //  last time this content has been requested

    @SerializedName("id_artist")
    public Long idArtist;

    @SerializedName("artist")
    public Artist artist;

    /**
     * Leaves every field null. Gson uses this constructor when it deserializes and then fills the
     * fields it finds.
     */
    public Song() {
    }

    public Artist getArtist() {
        return artist;
    }

    public Long getCurrentVersion() {
        return currentVersion;
    }

    public Long getId() {
        return id;
    }

    public Long getIdArtist() {
        return idArtist;
    }

    public Long getIdCifraClub() {
        return idCifraClub;
    }

    public Long getIdLetras() {
        return idLetras;
    }

    public Date getLastAccess() {
        return lastAccess;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public void setCurrentVersion(Long currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdArtist(Long idArtist) {
        this.idArtist = idArtist;
    }

    public void setIdCifraClub(Long idCifraClub) {
        this.idCifraClub = idCifraClub;
    }

    public void setIdLetras(Long idLetras) {
        this.idLetras = idLetras;
    }

    public void setLastAccess(Date lastAccess) {
        this.lastAccess = lastAccess;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    //****************
    //*  PARCELABLE  *
    //****************
    @Override
   public int describeContents() {
      return 0;
   }

    // Parcelling part
    public Song(Parcel in){
        // readValue returns a boxed Long or null, so an unset id survives the round trip as null
        // instead of failing.
        this.id = (Long)in.readValue(Long.class.getClassLoader());
        this.idCifraClub = (Long)in.readValue(Long.class.getClassLoader());
        this.idLetras = (Long)in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.url = in.readString();
        this.idArtist = (Long)in.readValue(Long.class.getClassLoader());
        // The nested artist is rebuilt through Artist's own Parcelable creator, and a null artist
        // written by writeParcelable comes back null.
        this.artist = in.readParcelable(Artist.class.getClassLoader());
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        // Each write must stay in step with the read at the same position in the Parcel
        // constructor. Adding a field means adding it at the same place in both.
        dest.writeValue(this.id);
        dest.writeValue(this.idCifraClub);
        dest.writeValue(this.idLetras);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeValue(this.idArtist);
        dest.writeParcelable(artist, flags);
    }

    public static final Parcelable.Creator<Song> CREATOR = new Parcelable.Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel source) {
            return new Song(source);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************


    public Song(Long id, String name, String url) {
        // Only id, name and url are set. Every other identifier, the artist and the version stay
        // null.
        this.id = id;
        this.name = name;
        this.url = url;
    }


    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public Song(aj1 entity) {
        id = entity.b();
        idCifraClub = entity.d();
        idLetras = entity.e();
        name = entity.g();
        url = entity.h();
        idArtist = entity.c();
        // artist is resolved by passing the same value stored in idArtist to ei1.a.b, so the two
        // fields start out matching.
        artist = ei1.a.b(entity.c());
    }
}

/*
 * Holds one song's identifiers, name, url and artist, readable from JSON through Gson field names
 * and passed between Android components as a Parcelable. A Song can be built empty, from id, name
 * and url, from a Parcel written by writeToParcel, or from a SongEntity. The SongEntity path also
 * fetches the Artist through ArtistDao3. writeToParcel and the Parcel constructor must keep the
 * same field order. lastAccess and currentVersion are neither parcelled nor copied from the
 * entity.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.ArtistDao3;
import unnamed.SongEntity;

public class Song implements Parcelable {

    /**********************************************************************************************
    *                                                                                            **
    *                                    ATTRIBUTES                                              **
    *                                                                                            **
    **********************************************************************************************/

    @SerializedName(value = "id", alternate = "_id")
    private Long id;                        // Song identifier on local database
    @SerializedName("id_song")
    private Long idCifraClub;               // Song identifier on cifraclub
    @SerializedName("id_letras")
    private Long idLetras;
    @SerializedName("nome")
    private String name;
    @SerializedName("url")
    private String url;
    /**
     * Not written by writeToParcel, so a Parcel copy has this null, as does a Song built from a
     * SongEntity.
     */
    @SerializedName("last_access")
    private Date lastAccess;
    @SerializedName("current_version")
    private Long currentVersion;            // Id of current version of the song
    @SerializedName("id_artist")
    private Long idArtist;
    /**
     * Nested object; writeToParcel writes it as a Parcelable, and the SongEntity constructor fills
     * it by lookup rather than from the entity.
     */
    @SerializedName("artist")
    private Artist artist;

    /**********************************************************************************************
    *                                                                                            **
    *                                   CONSTRUCTION AREA                                        **
    *                                                                                            **
    **********************************************************************************************/

    public Song(){}

    /**
     * Only id, name and url are set; every other field stays null.
     */
    public Song(Long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**********************************************************************************************
    *                                                                                            **
    *                                   GETTERS AND SETTERS                                      **
    *                                                                                            **
    **********************************************************************************************/

    public Artist getArtist() { return artist; }

    public Long getCurrentVersion() { return currentVersion; }

    public Long getId() { return id; }

    public Long getIdArtist() { return idArtist; }

    public Long getIdCifraClub() { return idCifraClub; }

    public Long getIdLetras() { return idLetras; }

    public Date getLastAccess() { return lastAccess; }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public void setArtist(Artist artist) { this.artist = artist; }

    public void setCurrentVersion(Long currentVersion) { this.currentVersion = currentVersion; }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdArtist(Long idArtist) { this.idArtist = idArtist; }

    public void setIdCifraClub(Long idCifraClub) {
        this.idCifraClub = idCifraClub;
    }

    public void setIdLetras(Long idLetras) { this.idLetras = idLetras; }

    public void setLastAccess(Date lastAccess) { this.lastAccess = lastAccess; }

    public void setName(String name) { this.name = name; }

    public void setUrl(String url) { this.url = url; }

    /**********************************************************************************************
    *                                                                                            **
    *                                  PARCELABLE AREA                                           **
    *                                                                                            **
    **********************************************************************************************/

    @Override
    public int describeContents() {
        // Zero: no special objects such as file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long with its type, so null ids survive the round trip; the seven
        // values must be read back in this same order by Song(Parcel).
        dest.writeValue(id);
        dest.writeValue(idCifraClub);
        dest.writeValue(idLetras);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeValue(idArtist);
        // Writes the artist through its own Parcelable code; a null artist is written as null and
        // reads back as null.
        dest.writeParcelable(artist, flags);
    }

    public Song(Parcel in) {
        // Reads in writeToParcel's order; changing one side without the other shifts every later
        // field.
        id = (Long) in.readValue(Long.class.getClassLoader());
        idCifraClub = (Long) in.readValue(Long.class.getClassLoader());
        idLetras = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        url = in.readString();
        idArtist = (Long) in.readValue(Long.class.getClassLoader());
        artist = in.readParcelable(Artist.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild Songs, and arrays of them, from a Parcel.
     */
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

    /** Converts a SongEntity object to a Song object
     */
    public Song(SongEntity songEntity) {
        this.id = songEntity.getId();
        this.idCifraClub = songEntity.getIdCifraClub();
        this.idLetras = songEntity.getIdLetras();
        this.name = songEntity.getName();
        this.url = songEntity.getUrl();
        this.idArtist = songEntity.getIdArtist();
        // The artist object is not on the entity: getById on ArtistDao3.INSTANCE is called with
        // the entity's artist id each time this constructor runs.
        this.artist = ArtistDao3.INSTANCE.getById(songEntity.getIdArtist());
    }
}

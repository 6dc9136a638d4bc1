/*
 * Holds one saved version of a song: its ids, name, instrument and save status codes, timestamps,
 * the cifra as a JSON string, and optionally the parent Song. It round-trips through a Parcel in a
 * fixed order of ten values, nesting the Song through its own Parcelable code. It can also be
 * copied from a SongVersionEntity, which leaves song null.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.SongVersionEntity;

public class SongVersion implements Parcelable {

    @SerializedName(value = "id", alternate = "_id")
    private Long id;
    /**
     * Boxed as Integer, unlike id and idSong; the Parcel constructor casts it back to Integer, so
     * the two must change together.
     */
    @SerializedName("id_api")
    private Integer idApi;
    @SerializedName("id_song")
    private Long idSong;
    @SerializedName("name")
    private String name;
    @SerializedName("jsonCifra")
    private String jsonCifra;
    @SerializedName("modifiedAt")
    private Date modifiedAt;
    @SerializedName("saveStatus")
    private Integer saveStatus;
    @SerializedName("instrumentType")
    private Integer instrumentType;
    @SerializedName("createdAt")
    private Date createdAt;
    /**
     * Nested Song; parcelling it goes through Song.writeToParcel, which does not carry every Song
     * field.
     */
    @SerializedName("song")
    private Song song;


    public SongVersion() {
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public Integer getIdApi() {
        return idApi;
    }

    public Long getIdSong() {
        return idSong;
    }

    public Integer getInstrumentType() {
        return instrumentType;
    }

    public String getJsonCifra() {
        return jsonCifra;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public String getName() {
        return name;
    }

    public Integer getSaveStatus() {
        return saveStatus;
    }

    public Song getSong() {
        return song;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdApi(Integer idApi) {
        this.idApi = idApi;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public void setInstrumentType(Integer instrumentType) {
        this.instrumentType = instrumentType;
    }

    public void setJsonCifra(String jsonCifra) {
        this.jsonCifra = jsonCifra;
    }

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaveStatus(Integer saveStatus) {
        this.saveStatus = saveStatus;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    @Override
    public String toString() {
        // Prints every field, including jsonCifra in full and the song through its own toString,
        // so output can be long.
        return "SongVersionApiV2Entity{" +
                "id=" + id +
                ", idApi=" + idApi +
                ", idSong=" + idSong +
                ", song=" + song +
                ", saveStatus=" + saveStatus +
                ", name='" + name + '\'' +
                ", instrumentType=" + instrumentType +
                ", createdAt=" + createdAt +
                ", modifiedAt=" + modifiedAt +
                ", jsonCifra='" + jsonCifra + '\'' +
                '}';
    }

    /***********************************************************************************************
     *                                                                                             **
     *                                     PARCELABLE AREA                                         **
     *                                                                                             **
     ***********************************************************************************************/

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, idApi, idSong, song, saveStatus, name, instrumentType, createdAt,
        // modifiedAt, jsonCifra; SongVersion(Parcel) must read in this same sequence.
        dest.writeValue(id);
        dest.writeValue(idApi);
        dest.writeValue(idSong);
        // A null song is written as null and reads back as null.
        dest.writeParcelable(song, flags);
        dest.writeValue(saveStatus);
        dest.writeString(name);
        dest.writeValue(instrumentType);
        // Dates go through writeValue as Serializable values.
        dest.writeValue(createdAt);
        dest.writeValue(modifiedAt);
        dest.writeString(jsonCifra);
    }
    public SongVersion(Parcel in) {
        // A Long written by writeValue comes back as Long whichever class loader is passed, since
        // boxed types are built in.
        id = (Long) in.readValue(Integer.class.getClassLoader());
        idApi = (Integer) in.readValue(Integer.class.getClassLoader());
        idSong = (Long) in.readValue(Integer.class.getClassLoader());
        song = in.readParcelable(Song.class.getClassLoader());
        saveStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        instrumentType = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        modifiedAt = (Date) in.readValue(Date.class.getClassLoader());
        jsonCifra = in.readString();
    }

    /**
     * Android uses this to rebuild SongVersions, and arrays of them, from a Parcel.
     */
    public static final Creator<SongVersion> CREATOR = new Creator<SongVersion>() {
        @Override
        public SongVersion createFromParcel(Parcel in) {
            return new SongVersion(in);
        }

        @Override
        public SongVersion[] newArray(int size) {
            return new SongVersion[size];
        }
    };


    /**
     * song is not set here and stays null; instrumentType takes getInstrument, modifiedAt takes
     * getLastModified and jsonCifra takes getJson.
     */
    public SongVersion(SongVersionEntity songVersionEntity) {
        this.id = songVersionEntity.getId();
        this.idApi = songVersionEntity.getIdApi();
        this.idSong = songVersionEntity.getIdSong();
        this.saveStatus = songVersionEntity.getSaveStatus();
        this.name = songVersionEntity.getName();
        this.instrumentType = songVersionEntity.getInstrument();
        this.createdAt = songVersionEntity.getCreatedAt();
        this.modifiedAt = songVersionEntity.getLastModified();
        this.jsonCifra = songVersionEntity.getJson();
    }
}

/*
 * Represents one concrete version of a song. It holds local and API ids, the owning song id and an
 * optional Song object, a save status, a name, an instrument type, creation and modification
 * dates, and the cifra content as a JSON string. Gson maps it by the annotation keys, and Android
 * passes it as a Parcel in which the Song is nested as its own Parcelable. When built from a cj1
 * entity it receives every scalar field but no Song object, so song stays null until setSong is
 * called.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.cj1;

/*
Actual version of the song, contains chords and all data with information
 */
public class SongVersion implements Parcelable {

    @SerializedName(value = "id", alternate = { "_id" })
    public Long id;

    /**
     * Unlike the Long ids this is an Integer, so a JSON value that does not fit in 32 bits fails
     * Gson parsing.
     */
    @SerializedName("id_api")  //  version id present on api
    public Integer idApi;

    @SerializedName("id_song")   //  version song id
    public Long idSong;

    /**
     * Kept alongside idSong. Either can be set without the other, since nothing in this class
     * keeps them in step.
     */
    @SerializedName("song")
    public Song song;

    @SerializedName("saveStatus")
    public Integer saveStatus;

    @SerializedName("name")
    public String name;

    @SerializedName("instrumentType")
    public Integer instrumentType;

    @SerializedName("createdAt")
    public Date createdAt;  //  REMINDER: Date = java.util.Date

    @SerializedName("modifiedAt")
    public Date modifiedAt;

    /**
     * Kept as raw JSON text. Nothing in this class parses it, so its structure is up to callers.
     */
    @SerializedName("jsonCifra")
    public String jsonCifra;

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
        // Joins every field. A null song prints as "null", the nested Song uses its own toString,
        // and jsonCifra is printed in full, so the output can be long.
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

    //****************
    //*  PARCELABLE  *
    //****************
    @Override
   public int describeContents() {
      return 0;
   }

    // Parcelling part
    public SongVersion(Parcel in){
        // Reads in the order writeToParcel writes: id, idApi, idSong, song, saveStatus, name,
        // instrumentType, createdAt, modifiedAt, jsonCifra. Each cast matches the boxed type
        // writeValue recorded.
        this.id = (Long) in.readValue(Integer.class.getClassLoader());
        this.idApi = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idSong = (Long) in.readValue(Integer.class.getClassLoader());
        // The nested Song is rebuilt through Song's Parcel constructor, so it carries only the
        // fields Song itself parcels.
        this.song = in.readParcelable(Song.class.getClassLoader());
        this.saveStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.instrumentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = (Date) in.readValue(Date.class.getClassLoader());
        this.modifiedAt= (Date) in.readValue(Date.class.getClassLoader());
        this.jsonCifra= in.readString();
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idApi);
        dest.writeValue(this.idSong);
        // flags are passed through to the nested Song, which writes itself inline at this
        // position.
        dest.writeParcelable(this.song, flags);
        dest.writeValue(this.saveStatus);
        dest.writeString(this.name);
        dest.writeValue(this.instrumentType);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.modifiedAt);
        dest.writeString(this.jsonCifra);
    }

    public static final Parcelable.Creator<SongVersion> CREATOR = new Parcelable.Creator<SongVersion>() {
        @Override
        public SongVersion createFromParcel(Parcel source) {
            return new SongVersion(source);
        }

        @Override
        public SongVersion[] newArray(int size) {
            return new SongVersion[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************


    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public SongVersion(cj1 entity) {
        // song is not set here and stays null. Only the scalar values and dates come from the
        // entity.
        this.id = entity.b();
        this.idApi = entity.c();
        this.idSong = entity.d();
        this.saveStatus = entity.i();
        this.name = entity.h();
        this.instrumentType = entity.e();
        this.createdAt = entity.a();
        this.modifiedAt= entity.g();
        this.jsonCifra= entity.f();
    }

}

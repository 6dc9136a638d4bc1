/*
 * Describes one song entry inside a user's list. It records the local and API ids, the URL, the
 * song and song-version ids, the owning list id and the entry's position. Gson maps it by the
 * annotation keys, and it can also be built from a bj1 entity. All seven fields travel in the
 * Parcel, written and read in one fixed sequence that differs from the declaration order.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.bj1;

/*
Songs present on the list of a given user

POJO class
GSON format used for api
 */
public class SongFromList implements Parcelable {

    public void setIdAPI(Long idAPI) {
        this.idAPI = idAPI;
    }

    /**
     * Gson accepts "id" or "_id" on input and writes only "id".
     */
    @SerializedName(value = "id", alternate = {"_id"})
    public Long id;

    @SerializedName(value = "idAPI")
    public Long idAPI;

    @SerializedName("url")
    public String url;

    @SerializedName("id_song")
    public Long idSong;

    @SerializedName("id_song_version")
    public Long idSongVersion;

    @SerializedName("id_list")
    public Long idList;

    /**
     * Boxed, so an entry with no position is null rather than 0.
     */
    @SerializedName("order")
    public Integer order;

    public SongFromList() {
    }

    public Long getId() {
        return id;
    }

    public Long getIdAPI(){ return  idAPI;}

    public Long getIdList() {
        return idList;
    }

    public Long getIdSong() {
        return idSong;
    }

    public Long getIdSongVersion() {
        return idSongVersion;
    }

    public Integer getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdList(Long idList) {
        this.idList = idList;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public void setIdSongVersion(Long idSongVersion) {
        this.idSongVersion = idSongVersion;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "SongFromList{" +
                "id=" + id +
                ", idCifraClub=" + idAPI +
                ", url='" + url + '\'' +
                ", idSong=" + idSong +
                ", idSongVersion=" + idSongVersion +
                ", idList=" + idList +
                ", order=" + order +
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
    public SongFromList(Parcel in) {
        // Reads follow writeToParcel's sequence: id, idAPI, url, idSong, idList, order,
        // idSongVersion. Swapping two of the Long reads would silently swap their values rather
        // than fail.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.idAPI = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.idSong = (Long) in.readValue(Long.class.getClassLoader());
        this.idList = (Long) in.readValue(Long.class.getClassLoader());
        // writeValue tagged order as an Integer, so this cast matches what comes back.
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idSongVersion = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idAPI);
        dest.writeString(this.url);
        dest.writeValue(this.idSong);
        dest.writeValue(this.idList);
        // writeValue records null boxed values, so unset ids or order need no special handling.
        dest.writeValue(this.order);
        dest.writeValue(this.idSongVersion);
    }

    public static final Parcelable.Creator<SongFromList> CREATOR = new Parcelable.Creator<SongFromList>() {
        @Override
        public SongFromList createFromParcel(Parcel source) {
            return new SongFromList(source);
        }

        @Override
        public SongFromList[] newArray(int size) {
            return new SongFromList[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************


    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public SongFromList(bj1 entity) {

        // The accessor letters do not follow field order (a→id, b→idAPI, g→url, d→idSong,
        // c→idList, f→order, e→idSongVersion), so keep this pairing when changing either side.
        this.id = entity.a();
        this.idAPI = entity.b();
        this.url = entity.g();
        this.idSong = entity.d();
        this.idList = entity.c();
        this.order = entity.f();
        this.idSongVersion = entity.e();
    }
}

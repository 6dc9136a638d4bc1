/*
 * Places one song on a user list, carrying the song, version and list ids, its position and a
 * uuid, with Gson names for JSON. It moves between components as a Parcelable. writeToParcel and
 * the Parcel constructor share one fixed order of eight fields. It can also be copied from a
 * SongFromList2 entity. The uuid is both a public field and settable through setUuid, which
 * ignores null.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import unnamed.SongFromList2;

/**
 * SongFromList model used to store song from songlist of user
 */
public class SongFromList implements Parcelable {

    /**********************************************************************************************
    *                                                                                            **
    *                                      ATTRIBUTES                                            **
    *                                                                                            **
    **********************************************************************************************/
    @SerializedName(value = "id", alternate = "_id")
    private Long id;

    @SerializedName(value = "id_song")
    private Long idSong;                // Id of related song

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "idAPI")
    private Long idAPI;               // Id of related song

    @SerializedName(value = "id_song_version")
    private Long idSongVersion;

    @SerializedName(value = "id_list")
    private Long idList;                // Id of related list

    @SerializedName(value = "order")
    private Integer order;              // Position of the song on the list

    /**
     * Public, so direct assignment bypasses the null check in setUuid.
     */
    @SerializedName(value = "uuid")
    public String uuid;                 // Unique identifier for the song on a list

    /**********************************************************************************************
    *                                                                                            **
    *                                     SONGFROMLIST AREA                                      **
    *                                                                                            **
    **********************************************************************************************/

    public void setUuid(@Nullable String uuid) {
        // Null is ignored, so this setter can never clear a uuid already set; a non-null value
        // replaces it.
        if (uuid != null) this.uuid = uuid;
    }

    /**********************************************************************************************
    *                                                                                            **
    *                                  GETTERS AND SETTERS                                       **
    *                                                                                            **
    **********************************************************************************************/

    public Long getId() { return id; }

    public Long getIdAPI() { return idAPI; }

    public Long getIdList() { return idList; }

    public Long getIdSong() { return idSong; }

    public Long getIdSongVersion() { return idSongVersion; }

    public Integer getOrder() { return order; }

    public String getUrl() { return url; }

    public String getUuid() {
        return uuid;
    }

    public void setId(Long id) { this.id = id; }

    public void setIdAPI(Long idAPI) { this.idAPI = idAPI; }

    public void setIdList(Long idList) { this.idList = idList; }

    public void setIdSong(Long idSong) { this.idSong = idSong; }

    public void setIdSongVersion(Long idSongVersion) { this.idSongVersion = idSongVersion; }

    public void setOrder(Integer order) { this.order = order; }

    public void setUrl(String url) { this.url = url; }

    /***********************************************************************************************
    *                                                                                             **
    *                                    CONSTRUCTION AREA                                        **
    *                                                                                             **
    ***********************************************************************************************/

    public SongFromList() {}

    /***********************************************************************************************
     *                                                                                            **
     *                                      PARCELABLE AREA                                       **
     *                                                                                            **
     ***********************************************************************************************/

    @Override
    public int describeContents() { return 0; }

    /**
     * Order is id, idAPI, url, idSong, idList, order, idSongVersion, uuid; the Parcel constructor
     * must read them in exactly this sequence, or every later value lands in the wrong field.
     * writeValue keeps nulls for the boxed numbers and writeString does the same for strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idAPI);
        dest.writeString(url);
        dest.writeValue(idSong);
        dest.writeValue(idList);
        dest.writeValue(order);
        dest.writeValue(idSongVersion);
        dest.writeString(uuid);
    }

    public SongFromList(Parcel in) {
        // Mirrors writeToParcel step for step; adding a field means adding it at the same position
        // on both sides.
        id = (Long) in.readValue(Long.class.getClassLoader());
        idAPI = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        idSong = (Long) in.readValue(Long.class.getClassLoader());
        idList = (Long) in.readValue(Long.class.getClassLoader());
        // order is boxed as Integer, unlike the Long ids, so its cast must stay Integer.
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        idSongVersion = (Long) in.readValue(Long.class.getClassLoader());
        uuid = in.readString();
    }

    /**
     * Android uses this to rebuild SongFromList objects, and arrays of them, from a Parcel.
     */
    public static final Creator<SongFromList> CREATOR = new Creator<SongFromList>() {
        @Override
        public SongFromList createFromParcel(Parcel in) {
            return new SongFromList(in);
        }

        @Override
        public SongFromList[] newArray(int size) {
            return new SongFromList[size];
        }
    };

    /***********************************************************************************************
     *                                                                                            **
     *                                     HELPERS AREA                                           **
     *                                                                                            **
     ***********************************************************************************************/

    @NonNull
    @Override
    public String toString() {
        // Meant for logs: idAPI is printed under the label idCifraClub, and uuid is printed
        // without quotes.
        return "SongFromList{" +
                "id=" + id +
                ", idCifraClub=" + idAPI +
                ", url='" + url + '\'' +
                ", idSong=" + idSong +
                ", idSongVersion=" + idSongVersion +
                ", idList=" + idList +
                ", order=" + order +
                ", uuid=" + uuid +
                '}';
    }

    /** Constructor to instantiate a SongFromList object from a SongFromListEntity object
     *
     */
    public SongFromList(SongFromList2 songFromListEntity) {
        // Copies all eight fields; url takes the entity's getIntentedKey value and idAPI its
        // getIdApi value.
        this.id = songFromListEntity.getId();
        this.idAPI = songFromListEntity.getIdApi();
        this.url = songFromListEntity.getIntentedKey();
        this.idSong = songFromListEntity.getIdSong();
        this.idList = songFromListEntity.getIdList();
        this.order = songFromListEntity.getOrder();
        this.idSongVersion = songFromListEntity.getIdSongVersion();
        this.uuid = songFromListEntity.getUuid();
    }
}

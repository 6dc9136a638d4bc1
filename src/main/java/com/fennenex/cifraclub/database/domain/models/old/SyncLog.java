/*
 * Models one sync operation on a list or a song. Entries are built from explicit fields through
 * the four field-based constructors, from PlaylistEntity or SyncLog2 rows, from Gson JSON or from
 * a Parcel. A list-level entry can gather per-song entries in songs through addSong, and the
 * Parcel form writes that tree recursively through CREATOR. The field-based constructors store
 * publicType as the string "1" or "0".
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.database.data.CifraDatabase;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.PlaylistEntity;
import unnamed.SyncLog2;

/**
 * One sync operation on a list or a song. It is serialized with Gson and parceled. An entry can
 * hold nested song entries in songs, which are parceled too.
 */
public class SyncLog implements Parcelable {

    @SerializedName("idLocal")
    private Long idLocal;

    @SerializedName(value = "id", alternate = {"_id"})
    private String id;

    @SerializedName("idList")
    private String idList;

    @SerializedName("songId")
    private String songId;

    @SerializedName("operation")
    private String operation;

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * May be null until addSong or getSongs creates it. Gson fills it from the "songs" array.
     */
    @SerializedName("songs")
    private ArrayList<SyncLog> songs;

    @SerializedName("cifraId")
    private String cifraId;

    @SerializedName("type")
    private String type;

    @SerializedName("listType")
    private String listType;

    /**
     * The JSON key "public" is a Java keyword, so the field is named publicType, and getPublic and
     * setPublic read and write it.
     */
    @SerializedName("public")
    public String publicType;

    @SerializedName("songFromListId")
    private String songFromListId;

    @SerializedName("name")
    public String name;

    @SerializedName("tone")
    public String tone;

    /**
     * This is a primitive, so it is 0 wherever a constructor or the JSON does not set it.
     */
    @SerializedName("capo")
    public int capo;

    @SerializedName("tuning")
    public String tuning;

    @SerializedName("uuid")
    private String uuid;

    /**
     * Marks the entry public with "1". A listId of 15 becomes "15", and null stays null. The
     * timestamp, uuid, tone, tuning and songFromListId are left null, and capo is left 0.
     */
    public SyncLog(Long listId, String operation, String cifraId, String type, String listType, String songId, String id, String name) {
        if (listId == null) this.idList = null;
        else this.idList = String.valueOf(listId);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = songId;
        this.id = id;
    }

    /**
     * Works like the first constructor, except that publicType follows isPublic: false gives "0"
     * and true gives "1".
     */
    public SyncLog(Long listId, String operation, String cifraId, String type, String listType, String songId, String id, String name, Boolean isPublic) {
        if (listId == null) this.idList = null;
        else this.idList = String.valueOf(listId);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        if (!isPublic) {
            this.publicType = String.valueOf(0);
        } else {
            this.publicType = String.valueOf(1);
        }
        this.listType = listType;
        this.name = name;
        this.songId = songId;
        this.id = id;
    }

    /**
     * Adds songFromListId to the first constructor's fields and also marks the entry public.
     */
    public SyncLog(Long listId, String operation, String cifraId, String type, String listType, String songId, String id, String name, String songFromListId) {
        if (listId == null) this.idList = null;
        else this.idList = String.valueOf(listId);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = songId;
        this.id = id;
        this.songFromListId = songFromListId;
    }

    /**
     * Also carries the song settings tone, tuning, capo and uuid; publicType is still fixed to
     * "1".
     */
    public SyncLog(Long listId, String operation, String cifraId, String type, String listType, String songId, String id, String name, String tone, String tuning, int capo,
                   String songFromListId, String uuid) {
        if (listId == null) this.idList = null;
        else this.idList = String.valueOf(listId);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = songId;
        this.id = id;
        this.tone = tone;
        this.tuning = tuning;
        this.capo = capo;
        this.songFromListId = songFromListId;
        this.uuid = uuid;
    }

    /**
     * The read order must match writeToParcel.
     */
    public SyncLog(Parcel in) {
        idLocal = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        idList = in.readString();
        songId = in.readString();
        operation = in.readString();
        timestamp = in.readString();
        cifraId = in.readString();
        type = in.readString();
        listType = in.readString();
        publicType = in.readString();
        songFromListId = in.readString();
        name = in.readString();
        tone = in.readString();
        capo = in.readInt();
        tuning = in.readString();
        uuid = in.readString();
        // The nested entries come last and are read recursively with this class's own CREATOR; a
        // list written as null comes back as null.
        songs = in.createTypedArrayList(CREATOR);
    }

    /**
     * Copies a stored row. songs is not filled, so the entry starts with no nested songs.
     */
    public SyncLog(PlaylistEntity playlistItemEntity) {
        this.idLocal = playlistItemEntity.getIdLocal();
        this.id = playlistItemEntity.getId();
        this.idList = playlistItemEntity.getIdlist();
        this.songId = playlistItemEntity.getSongId();
        this.operation = playlistItemEntity.getOperation();
        // The row's timestamp is turned into the string form by the date format from
        // CifraDatabase; a null timestamp makes requireNonNull throw NullPointerException.
        this.timestamp = CifraDatabase.Companion.createDateFormat().format(Objects.requireNonNull(playlistItemEntity.getTimestamp()));
        this.cifraId = playlistItemEntity.getCifraId();
        this.type = playlistItemEntity.getType();
        this.listType = playlistItemEntity.getListType();
        this.publicType = playlistItemEntity.getPublic();
        this.songFromListId = playlistItemEntity.getSongFromListId();
        this.name = playlistItemEntity.getName();
        this.tone = playlistItemEntity.getTone();
        // A null capo throws NullPointerException here rather than defaulting to 0.
        this.capo = Objects.requireNonNull(playlistItemEntity.getCapo());
        this.tuning = playlistItemEntity.getTuning();
        this.uuid = playlistItemEntity.getUuid();
    }

    /**
     * Uses the same mapping as the PlaylistEntity constructor, but reads from SyncLog2, whose
     * getters use the localId, apiId and isPublic names. The timestamp and capo must be non-null
     * here too.
     */
    public SyncLog(SyncLog2 playlistSyncPushEntity) {
        this.idLocal = playlistSyncPushEntity.getLocalId();
        this.id = playlistSyncPushEntity.getApiId();
        this.idList = playlistSyncPushEntity.getIdList();
        this.songId = playlistSyncPushEntity.getSongId();
        this.operation = playlistSyncPushEntity.getOperation();
        this.timestamp = CifraDatabase.Companion.createDateFormat().format(Objects.requireNonNull(playlistSyncPushEntity.getTimestamp()));
        this.cifraId = playlistSyncPushEntity.getCifraId();
        this.type = playlistSyncPushEntity.getType();
        this.listType = playlistSyncPushEntity.getListType();
        this.publicType = playlistSyncPushEntity.getIsPublic();
        this.songFromListId = playlistSyncPushEntity.getSongFromListId();
        this.name = playlistSyncPushEntity.getName();
        this.tone = playlistSyncPushEntity.getTone();
        this.capo = Objects.requireNonNull(playlistSyncPushEntity.getCapo());
        this.tuning = playlistSyncPushEntity.getTuning();
        this.uuid = playlistSyncPushEntity.getUuid();
    }

    public static final Creator<SyncLog> CREATOR = new Creator<SyncLog>() {
        @Override
        public SyncLog createFromParcel(Parcel in) {
            return new SyncLog(in);
        }

        @Override
        public SyncLog[] newArray(int size) {
            return new SyncLog[size];
        }
    };

    /**
     * Creates songs on first use, so callers can add entries without checking for null.
     */
    public void addSong(SyncLog syncLog) {
        if (null == this.songs) this.songs = new ArrayList<>();
        this.songs.add(syncLog);
    }

    public int getCapo() {
        return capo;
    }

    public String getCifraId() {
        return cifraId;
    }

    public String getId() {
        return id;
    }

    public String getIdList() {
        return idList;
    }

    public Long getIdLocal() { return idLocal; }

    public String getListType() {
        return listType;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public String getPublic() {
        return publicType;
    }

    public String getSongFromListId() { return songFromListId; }

    public String getSongId() {
        return songId;
    }

    /**
     * Never returns null, because it stores a new empty list when songs was null. A call therefore
     * changes what writeToParcel and Gson later see, from null to empty.
     */
    public ArrayList<SyncLog> getSongs() {
        if (null == songs) this.songs = new ArrayList<>();
        return songs;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTone() {
        return tone;
    }

    public String getTuning() {
        return tuning;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCapo(int capo) {
        this.capo = capo;
    }

    public void setCifraId(String cifraId) {
        this.cifraId = cifraId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setIdLocal(Long idLocal) { this.idLocal = idLocal; }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Sets publicType, the field serialized as "public".
     */
    public void setPublic(String isPublic) {
        this.publicType = isPublic;
    }

    public void setSongFromListId(String songFromListId) { this.songFromListId = songFromListId; }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongs(ArrayList<SyncLog> items) {
        this.songs = items;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() { return 0; }

    @NonNull
    @Override
    public String toString() {
        // Leaves out songs, tone, capo, tuning, uuid and songFromListId.
        return "SyncLog{ " +
                "idLocal='" + idLocal + '\'' +
                " id='" + id + '\'' +
                ", idList='" + idList + '\'' +
                ", songId='" + songId + '\'' +
                ", operation='" + operation + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", cifraId='" + cifraId + '\'' +
                ", type='" + type + '\'' +
                ", listType='" + listType + '\'' +
                ", public='" + publicType + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // idLocal may be null, so it uses writeValue. capo below is primitive and uses writeInt,
        // which matches readInt in the Parcel constructor.
        dest.writeValue(idLocal);
        dest.writeString(id);
        dest.writeString(idList);
        dest.writeString(songId);
        dest.writeString(operation);
        dest.writeString(timestamp);
        dest.writeString(cifraId);
        dest.writeString(type);
        dest.writeString(listType);
        dest.writeString(publicType);
        dest.writeString(songFromListId);
        dest.writeString(name);
        dest.writeString(tone);
        dest.writeInt(capo);
        dest.writeString(tuning);
        dest.writeString(uuid);
        // Each nested entry is written through its own writeToParcel, so nesting of any depth
        // round-trips.
        dest.writeTypedList(songs);
    }

}

/*
 * Holds the sync record for one list: its row id, remote id, local list id, type, timestamp and a
 * list of SyncLog operations. Gson reads it from JSON through the serialized names, and it is
 * passed between Android components as a Parcelable. Instances come from the id-based
 * constructors, from a SongEntity2, from JSON or from a Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import unnamed.SongEntity2;

public class SyncList implements Parcelable {

    @SerializedName("idSyncList")
    protected Long idSyncList;

    /**
     * Gson reads either "id" or "_id" into this field, and getIdlistAPI and setIdlistAPI expose it
     * under that other name.
     */
    @SerializedName(value = "id", alternate = {"_id"})
    protected String id;

    @SerializedName("idListDb")
    protected String idListDb;

    @SerializedName("type")
    protected String type;

    @SerializedName("operations")
    protected ArrayList<SyncLog> operations;

    @SerializedName("timestamp")
    protected Long timestamp;

    /**
     * Stamps the record with the current time in whole seconds, so 1,700,000,000,123 ms becomes
     * 1,700,000,000 after integer division.
     */
    public SyncList(Long _idList, Long idListAPI, String type) {
        this(_idList, idListAPI, type, System.currentTimeMillis() / 1000);
    }

    public SyncList(Long _idList, Long idListAPI, String type, long timestamp) {
        // A null or zero remote id leaves id null, so a list with no remote id carries none; 42
        // becomes "42".
        if(idListAPI != null && idListAPI != 0) {
            this.id = idListAPI.toString();
        }
        // idListDb stays null when _idList is null.
        if(_idList != null) {
            this.idListDb = _idList.toString();
        }
        this.type = type;
        this.timestamp = timestamp;
    }

    public SyncList() {

    }

    /**
     * Reads in the same order that writeToParcel writes, and readValue with the Long cast gives
     * back null for a field written as null.
     */
    public SyncList(Parcel in) {
        idSyncList = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        idListDb = in.readString();
        type = in.readString();
        // Nested entries are rebuilt with SyncLog.CREATOR, and a list written as null comes back
        // as null.
        operations = in.createTypedArrayList(SyncLog.CREATOR);
        timestamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<SyncList> CREATOR = new Creator<SyncList>() {
        @Override
        public SyncList createFromParcel(Parcel in) {
            return new SyncList(in);
        }

        @Override
        public SyncList[] newArray(int size) {
            return new SyncList[size];
        }
    };

    /**
     * Copies every field except operations, which stays null until setOperations or Gson fills it.
     */
    public SyncList(SongEntity2 song) {
        this.idSyncList = song.getIdSyncList();
        this.id = song.getIdlistAPI();
        this.idListDb = song.getIdListDb();
        this.type = song.getType();
        this.timestamp = song.getTimestamp();
    }

    public String getIdListDb() {
        return idListDb;
    }

    public Long getIdSyncList() {
        return idSyncList;
    }

    public String getIdlistAPI() {
        return id;
    }

    public ArrayList<SyncLog> getOperations() {
        return operations;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setIdListDb(String idListDb) { this.idListDb = idListDb; }

    public void setIdSyncList(Long idSyncList) { this.idSyncList = idSyncList; }

    public void setIdlistAPI(String idListApi) { this.id = idListApi; }

    public void setOperations(ArrayList<SyncLog> operations) {
        this.operations = operations;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) { this.type = type; }

    @Override
    public int describeContents() { return 0; }

    @NonNull
    @Override
    public String toString() {
        return "idSyncList: " + idSyncList +
                "id: " + id +
                "idListDb: " + idListDb +
                "type: " + type +
                "timestamp: " + timestamp;
    }

    /**
     * idSyncList and timestamp go through writeValue rather than writeLong, so null values survive
     * the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(idSyncList);
        dest.writeString(id);
        dest.writeString(idListDb);
        dest.writeString(type);
        dest.writeTypedList(operations);
        dest.writeValue(timestamp);
    }

}

/*
 * Groups a batch of SyncLog operations for one list, together with the API list id, the local list
 * id as a string, a type string and a creation time in epoch seconds. The three-argument
 * constructor derives both ids and stamps the time. The entity constructor restores everything
 * except operations. In the Parcel, operations are written as a typed list and rebuilt with
 * SyncLog.CREATOR, so SyncLog must be Parcelable with a matching creator.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import unnamed.dj1;

public class SyncList implements Parcelable {

    @SerializedName("idSyncList")
    public Long idSyncList;

    /**
     * Holds the API list id as text. Gson maps it from "id" or "_id", and getIdlistAPI and
     * setIdlistAPI read and write it.
     */
    @SerializedName(value = "id", alternate = {"_id"})
    public String id;

    @SerializedName("operations")
    public ArrayList<SyncLog> operations;

    @SerializedName("idListDb") // api client list id
    public String idListDb;

    @SerializedName("type")
    public String type;

    @SerializedName("timestamp")
    public Long timestamp; //  seconds since epoch

    public SyncList(Long listDbId, Long apiId, String type) {

        // An apiId of 0 is treated like null. For example, apiId 42 gives id "42", while 0 or null
        // leaves id null.
        if (apiId!=null && apiId!=0)
            id = apiId.toString();
        if (listDbId != null)
            idListDb = listDbId.toString();
        this.type = type;
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s.
        this.timestamp = System.currentTimeMillis() / 1000;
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

    public void setIdListDb(String idListDb) {
        this.idListDb = idListDb;
    }

    public void setIdSyncList(Long idSyncList) {
        this.idSyncList = idSyncList;
    }

    public void setIdlistAPI(String id) {
        this.id = id;
    }

    public void setOperations(ArrayList<SyncLog> operations) {
        this.operations = operations;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    //****************
    //*  PARCELABLE  *
    //****************
    @Override
   public int describeContents() {
      return 0;
   }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idSyncList);
        dest.writeString(this.id);
        dest.writeString(this.idListDb);
        dest.writeString(this.type);
        // writeTypedList records a null list so that createTypedArrayList returns null for it.
        // Each element is written through SyncLog's own writeToParcel.
        dest.writeTypedList(this.operations);
        dest.writeValue(this.timestamp);
    }

    /**
     * Gson uses this constructor. Unlike the three-argument constructor, it leaves timestamp null
     * unless the JSON supplies it.
     */
    public SyncList() {
    }

    // Parcelling part
    public SyncList(Parcel in){
        this.idSyncList = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.idListDb = in.readString();
        this.type = in.readString();
        this.operations = in.createTypedArrayList(SyncLog.CREATOR);
        this.timestamp = (Long)in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SyncList> CREATOR = new Parcelable.Creator<SyncList>() {
        @Override
        public SyncList createFromParcel(Parcel source) {
            return new SyncList(source);
        }

        @Override
        public SyncList[] newArray(int size) {
            return new SyncList[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************


    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public SyncList(dj1 entity) {
        // operations is not taken from the entity and stays null.
        this.idSyncList = entity.a();
        this.id = entity.c();
        this.idListDb = entity.b();
        this.type = entity.e();
        this.timestamp = entity.d();
    }
}

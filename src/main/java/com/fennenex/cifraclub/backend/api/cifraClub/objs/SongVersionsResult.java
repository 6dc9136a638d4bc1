/*
 * Groups song versions under a label and a numeric type. It is filled by Gson from JSON or built
 * directly, and carried between Android components as a Parcelable. The Parcel constructor mirrors
 * writeToParcel: label, then type, then the typed list of SongVersion entries read through
 * SongVersion.CREATOR.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongVersionsResult implements Parcelable {

    @SerializedName("label")
    private String label;

    @SerializedName("tipo")
    private Integer type;

    @SerializedName("songs")
    private ArrayList<SongVersion> songs;

    /**
     * The songs list is stored as given, so the caller and this object hold the same list.
     */
    public SongVersionsResult(String label, Integer type, ArrayList<SongVersion> songs) {
        this.label = label;
        this.type = type;
        this.songs = songs;
    }

    public String getLabel() {
        return label;
    }

    public Integer getType() {
        return type;
    }

    public ArrayList<SongVersion> getSongs() {
        return songs;
    }

    public SongVersionsResult(Parcel in) {
        // A fresh list is created so readTypedList has somewhere to put the entries.
        songs = new ArrayList<>();
        label = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readTypedList(songs, SongVersion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // type is written as a nullable value and read back with readValue.
        dest.writeValue(type);
        dest.writeTypedList(songs);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SongVersionsResult> CREATOR = new Parcelable.Creator<SongVersionsResult>() {
        @Override
        public SongVersionsResult createFromParcel(Parcel in) {
            return new SongVersionsResult(in);
        }

        @Override
        public SongVersionsResult[] newArray(int size) {
            return new SongVersionsResult[size];
        }
    };
}

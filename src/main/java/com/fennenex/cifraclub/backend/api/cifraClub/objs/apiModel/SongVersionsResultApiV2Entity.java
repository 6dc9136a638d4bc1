/*
 * Holds one song-versions response: an integer type, a list of SongVersionApiV2Entity and a label.
 * Gson maps "tipo" and "songs" onto it. Parcelable support lets the same object pass between
 * Android components. Only the parcel path carries label, because the field is transient.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

@UseStag
public class SongVersionsResultApiV2Entity implements Parcelable {

    @SerializedName("label")
    public transient String label;

    @SerializedName("tipo")
    public Integer type;

    @SerializedName("songs")
    public ArrayList<SongVersionApiV2Entity> songs;

    public SongVersionsResultApiV2Entity() {
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<SongVersionApiV2Entity> getSongs() {
        return songs;
    }

    public Integer getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSongs(ArrayList<SongVersionApiV2Entity> songs) {
        this.songs = songs;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order (string, boxed value, typed list).
        // Changing one side without the other misaligns every later field.
        dest.writeString(this.label);
        // writeValue keeps a null type distinct from 0, which a plain writeInt could not do.
        dest.writeValue(this.type);
        dest.writeTypedList(this.songs);
    }

    public static final transient Parcelable.Creator<SongVersionsResultApiV2Entity> CREATOR = new Parcelable.Creator<SongVersionsResultApiV2Entity>() {
        @Override
        public SongVersionsResultApiV2Entity createFromParcel(Parcel source) {
            return new SongVersionsResultApiV2Entity(source);
        }

        @Override
        public SongVersionsResultApiV2Entity[] newArray(int size) {
            return new SongVersionsResultApiV2Entity[size];
        }
    };

    public SongVersionsResultApiV2Entity(String label, Integer type, ArrayList<SongVersionApiV2Entity> songs) {
        this.label = label;
        this.type = type;
        this.songs = songs;
    }

    public SongVersionsResultApiV2Entity(Parcel in) {
        // The list has to exist before readTypedList runs, since that call fills the list it is
        // given rather than returning a new one.
        songs = new ArrayList<>();
        this.label = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readTypedList(songs, SongVersionApiV2Entity.CREATOR);
    }
}

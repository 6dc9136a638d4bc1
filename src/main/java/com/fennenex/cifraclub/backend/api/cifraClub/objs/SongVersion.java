/*
 * Describes one version of a song for an instrument. Gson maps it from the JSON keys in the
 * SerializedName annotations, and it is passed between Android components as a Parcelable. The
 * Parcel constructor reads the eight fields, including the nested VideoLesson, in the same order
 * writeToParcel writes them, so the two must change together.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SongVersion implements Parcelable {

    @SerializedName("id_cifra")
    private String id;

    @SerializedName("acessos")
    private int hits;

    @SerializedName("versao")
    private String version;

    @SerializedName("instrumento")
    private String instrument;

    @SerializedName("label")
    private String label;

    @SerializedName("dificuldade")
    private int difficulty;

    @SerializedName("video-aula")
    private VideoLesson videoLesson;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getLabel() {
        return label;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public VideoLesson getVideoLesson() {
        return videoLesson;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url is the only field with a setter; the others are filled by Gson or by the parcel.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public SongVersion(Parcel in) {
        id = in.readString();
        hits = in.readInt();
        version = in.readString();
        instrument = in.readString();
        label = in.readString();
        difficulty = in.readInt();
        // Uses VideoLesson's class loader so its CREATOR is found, and a lesson written as null
        // reads back as null.
        videoLesson = in.readParcelable(VideoLesson.class.getClassLoader());
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor expects, field by field.
        dest.writeString(id);
        dest.writeInt(hits);
        dest.writeString(version);
        dest.writeString(instrument);
        dest.writeString(label);
        dest.writeInt(difficulty);
        dest.writeParcelable(videoLesson, flags);
        dest.writeString(url);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SongVersion> CREATOR = new Parcelable.Creator<SongVersion>() {
        @Override
        public SongVersion createFromParcel(Parcel in) {
            return new SongVersion(in);
        }

        @Override
        public SongVersion[] newArray(int size) {
            return new SongVersion[size];
        }
    };
}

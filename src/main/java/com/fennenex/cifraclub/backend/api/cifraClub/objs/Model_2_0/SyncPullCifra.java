/*
 * Holds one pulled cifra entry, identified by a song version id and a URL, with optional tone,
 * capo and tuning. Gson can map it from JSON, and Android can pass it through a Parcel. It can be
 * built from an hj1 through its accessors, from a version id and URL with or without the tone,
 * capo and tuning settings, or from a Parcel. The Parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.hj1;

public class SyncPullCifra implements Parcelable {

    @SerializedName("id_song_version")    public Long idSongVersion;
    @SerializedName("url")                public String url;
    /**
     * Gson reads it from "id" or "_id"; the two-argument and five-argument constructors leave it
     * null.
     */
    @SerializedName(value = "id", alternate={"_id"}) public Long id;
    @SerializedName("tone")               public String tone;
    @SerializedName("capo")               public int capo;
    @SerializedName("tuning")             public String tuning;

    /**
     * Copies id, URL, version id, tone, capo and tuning through the hj1 accessors.
     */
    public SyncPullCifra(hj1 pullCifraDB) {
        this.id = pullCifraDB.b();
        this.url = pullCifraDB.f();
        this.idSongVersion = pullCifraDB.c();
        this.tone = pullCifraDB.d();
        this.capo = pullCifraDB.a();
        this.tuning = pullCifraDB.e();
    }

    public SyncPullCifra() { }

    public SyncPullCifra(Long idSongVersion, String url) {
        this.url = url;
        this.idSongVersion = idSongVersion;
    }

    public SyncPullCifra(Long idSongVersion, String url, String tone, int capo, String tuning) {
        this.url = url;
        this.idSongVersion = idSongVersion;
        this.tone = tone;
        this.capo = capo;
        this.tuning = tuning;
    }

    public int getCapo() {
        return this.capo;
    }

    public Long getId() {
        return this.id;
    }

    public Long getIdSongVersion() {
        return this.idSongVersion;
    }

    public String getTone() {
        return this.tone;
    }

    public String getTuning() {
        return this.tuning;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCapo(int capo) {
        this.capo = capo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdSongVersion(Long idSongVersion) {
        this.idSongVersion = idSongVersion;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        // Prints only idSongVersion and url.
        return "SyncPullCifra{" +
                "idSongVersion=" + idSongVersion +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idSongVersion);
        dest.writeString(this.url);
        dest.writeString(this.tone);
        // capo is boxed and written with writeValue, so the reader must use readValue at this same
        // position and unbox the result.
        dest.writeValue(capo);
        dest.writeString(tuning);
        // id is written last, and the Parcel constructor reads it last.
        dest.writeValue(this.id);
    }

    public SyncPullCifra(Parcel in) {
        this.idSongVersion = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.tone = in.readString();
        Integer parcelCapo = (Integer) in.readValue(Integer.class.getClassLoader());
        // Falls back to 0 when the stored value is null, so unboxing cannot throw a
        // NullPointerException.
        this.capo = parcelCapo != null ? parcelCapo : 0;
        this.tuning = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<SyncPullCifra> CREATOR = new Creator<SyncPullCifra>() {
        @Override
        public SyncPullCifra createFromParcel(Parcel source) {
            return new SyncPullCifra(source);
        }

        @Override
        public SyncPullCifra[] newArray(int size) {
            return new SyncPullCifra[size];
        }
    };


}

/*
 * Holds one pulled cifra entry: song version id, url, tone, capo, tuning and an id that Gson reads
 * from "id" or "_id". It is built from explicit values, from a SyncPullCifraEntity, from JSON or
 * from a Parcel. It is passed between Android components as a Parcelable.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.SyncPullCifraEntity;

public class SyncPullCifra implements Parcelable {

    @SerializedName(value = "id", alternate = {"_id"})
    private Long id;

    @SerializedName("id_song_version")
    private Long idSongVersion;

    @SerializedName("url")
    private String url;

    @SerializedName("tone")
    private String tone;

    @SerializedName("capo")
    private int capo;

    @SerializedName("tuning")
    private String tuning;

    /**
     * Leaves id, tone and tuning null and capo 0. Only Gson, setId, the entity constructor or a
     * Parcel fills id.
     */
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

    /**
     * id is read last because writeToParcel writes it last, which is not the declaration order.
     */
    public SyncPullCifra(Parcel in) {
        idSongVersion = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        tone = in.readString();
        // capo was written as a boxed Integer by writeValue, so it is read back with readValue and
        // unboxed. The two sides must change together.
        capo = (Integer) in.readValue(Integer.class.getClassLoader());
        tuning = in.readString();
        id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Copies every field from the stored entity, including id.
     */
    public SyncPullCifra(SyncPullCifraEntity entity) {
        this.id = entity.getId();
        this.url = entity.getUrl();
        this.idSongVersion = entity.getSongVersionId();
        this.tone = entity.getTone();
        this.capo = entity.getCapo();
        this.tuning = entity.getTuning();
    }

    public static final Creator<SyncPullCifra> CREATOR = new Creator<SyncPullCifra>() {
        @Override
        public SyncPullCifra createFromParcel(Parcel in) {
            return new SyncPullCifra(in);
        }

        @Override
        public SyncPullCifra[] newArray(int size) {
            return new SyncPullCifra[size];
        }
    };

    public int getCapo() {
        return capo;
    }

    public Long getId() {
        return id;
    }

    public Long getIdSongVersion() {
        return idSongVersion;
    }

    public String getTone() {
        return tone;
    }

    public String getTuning() {
        return tuning;
    }

    public String getUrl() {
        return url;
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
    public int describeContents() {
        return 0;
    }

    /**
     * Shows only idSongVersion and url, so two entries that differ in tone, capo, tuning or id
     * print the same.
     */
    @Override
    public String toString() {
        return "SyncPullCifra{" +
                "idSongVersion=" + idSongVersion +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(idSongVersion);
        dest.writeString(url);
        dest.writeString(tone);
        // writeValue boxes capo to an Integer, which the readValue cast in the Parcel constructor
        // matches.
        dest.writeValue(capo);
        dest.writeString(tuning);
        dest.writeValue(id);
    }
}

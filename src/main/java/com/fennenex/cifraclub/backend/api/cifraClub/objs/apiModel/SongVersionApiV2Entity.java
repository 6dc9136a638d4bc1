/*
 * Holds one song version record: id, hit count, version text, instrument, label, difficulty, a
 * nested video lesson and a url. JSON keys are mapped through @SerializedName and the Stag
 * adapter, which use the setters. difficulty is transient, so JSON leaves it out, yet it is still
 * carried through the Parcel. Parcel reading and writing share one fixed field order.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

/**
 * Ties the class to the Stag library's Gson adapter support; the companion
 * SongVersionApiV2Entity$TypeAdapter reads and writes its JSON.
 */
@UseStag
public class SongVersionApiV2Entity implements Parcelable {



    @SerializedName("id_cifra")
    public String id;
    @SerializedName("acessos")
    public int hits;
    @SerializedName("versao")
    public String version;
    @SerializedName("instrumento")
    public String instrument;
    @SerializedName("label")
    public String label;
    /**
     * transient keeps Gson from reading the dificuldade key despite the annotation. The value
     * arrives only through setDifficulty or a Parcel.
     */
    @SerializedName("dificuldade")
    public transient int difficulty;
    @SerializedName("video-aula")
    public VideoLessonApiV2Entity videoLesson;
    @SerializedName("url")
    public String url;


    /**
     * JSON reading calls this to create an empty instance before applying setters.
     */
    public SongVersionApiV2Entity() {

    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getInstrument() {
        return instrument;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public VideoLessonApiV2Entity getVideoLesson() {
        return videoLesson;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideoLesson(VideoLessonApiV2Entity videoLesson) {
        this.videoLesson = videoLesson;
    }

    // Parcelable implementation
    public SongVersionApiV2Entity(Parcel in) {
        // Reads fields in the exact order writeToParcel writes them: id, hits, version,
        // instrument, label, difficulty, videoLesson, url. Any change to one side must be made to
        // both.
        id = in.readString();
        hits = in.readInt();
        version = in.readString();
        instrument = in.readString();
        label = in.readString();
        difficulty = in.readInt();
        // Uses the video lesson class's loader to recreate the nested Parcelable, which may be
        // null.
        videoLesson = (VideoLessonApiV2Entity) in.readParcelable(VideoLessonApiV2Entity.class.getClassLoader());
        url = in.readString();
    }

    public static final transient Parcelable.Creator<SongVersionApiV2Entity> CREATOR = new Parcelable.Creator<SongVersionApiV2Entity>() {
        @Override
        public SongVersionApiV2Entity createFromParcel(Parcel in) {
            return new SongVersionApiV2Entity(in);
        }

        @Override
        public SongVersionApiV2Entity[] newArray(int size) {
            return new SongVersionApiV2Entity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.hits);
        dest.writeString(this.version);
        dest.writeString(this.instrument);
        dest.writeString(this.label);
        // difficulty sits between label and videoLesson here, as in the reading constructor.
        dest.writeInt(this.difficulty);
        dest.writeParcelable(this.videoLesson, flags);
        dest.writeString(this.url);
    }
}

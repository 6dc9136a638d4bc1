/*
 * Describes one version of a song for an instrument: its hit count, difficulty, label, link,
 * verified flag and an optional video lesson. It is read from JSON through the SerializedName keys
 * and passed between Android components as a Parcelable.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

@UseStag
public class SongVersionApiV2Entity implements Parcelable {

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
	private transient int difficulty;
	@SerializedName("video-aula")
	private VideoLessonApiV2Entity videoLesson;
	@SerializedName("url")
	private String url;
	@SerializedName("verified")
	private boolean isVerified;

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

	public boolean getIsVerified() {
		return isVerified;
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

	public void setIsVerified(boolean isVerified) {
		this.isVerified = isVerified;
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

	/**************
	 * PARCEL
	 **************/

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these values back in exactly this order, so adding or
		// moving a field means changing both places.
		dest.writeString(id);
		dest.writeInt(hits);
		dest.writeString(version);
		dest.writeString(instrument);
		dest.writeString(label);
		dest.writeInt(difficulty);
		// The nested lesson is written as a Parcelable and may be null; it is read back with its
		// own class loader.
		dest.writeParcelable(videoLesson, flags);
		dest.writeString(url);
		// The boolean travels as 1 or 0 because it is written as an int, and the constructor
		// treats only 1 as true.
		dest.writeInt(isVerified ? 1 : 0);
	}

	public static final transient Parcelable.Creator<SongVersionApiV2Entity> CREATOR = new Parcelable.Creator<SongVersionApiV2Entity>() {
		@Override
		public SongVersionApiV2Entity createFromParcel(Parcel source) {
			return new SongVersionApiV2Entity(source);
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

	public SongVersionApiV2Entity(Parcel in) {
		id = in.readString();
		hits = in.readInt();
		version = in.readString();
		instrument = in.readString();
		label = in.readString();
		difficulty = in.readInt();
		videoLesson = in.readParcelable(VideoLessonApiV2Entity.class.getClassLoader());
		url = in.readString();
		isVerified = in.readInt() == 1;
	}
}

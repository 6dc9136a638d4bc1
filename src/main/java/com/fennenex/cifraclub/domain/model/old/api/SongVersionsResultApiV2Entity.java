/*
 * Groups song versions under a numeric type and a label, is read from JSON and is passed between
 * Android components as a Parcelable; the versions are nested as typed Parcelables.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

@UseStag
public class SongVersionsResultApiV2Entity implements Parcelable {

	@SerializedName("label")
	private transient String label;
	@SerializedName("tipo")
	private Integer type;
	@SerializedName("songs")
	private ArrayList<SongVersionApiV2Entity> songs;

	public SongVersionsResultApiV2Entity() {}

	public SongVersionsResultApiV2Entity(String label, Integer type, ArrayList<SongVersionApiV2Entity> songs) {
		this.label = label;
		this.type = type;
		this.songs = songs;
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

	/**************
	 * PARCEL
	 **************/

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		// writeInt unboxes type, so type must be non-null before the object is parcelled.
		dest.writeInt(type);
		dest.writeTypedList(songs);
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

	@Override
	public int describeContents() {
		return 0;
	}

	public SongVersionsResultApiV2Entity(Parcel in) {
		// Allocated first because readTypedList fills an existing list; the reads follow the write
		// order of label, type, then songs.
		songs = new ArrayList<>();
		label = in.readString();
		type = in.readInt();
		in.readTypedList(songs, SongVersionApiV2Entity.CREATOR);
	}
}

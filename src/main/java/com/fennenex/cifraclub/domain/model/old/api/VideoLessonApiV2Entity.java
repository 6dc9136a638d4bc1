/*
 * Describes a video lesson: its video id, name, link, related song, image, duration, hit count,
 * caption flag, and lists of instruments, types and instructors. It is read from JSON through the
 * SerializedName keys and passed between Android components as a Parcelable. The nested song and
 * genre objects travel as Parcelables, and the Parcel constructor must read the fields in the same
 * order that writeToParcel writes them.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

@UseStag
public class VideoLessonApiV2Entity implements Parcelable {

	@SerializedName("instrumento")
	private transient ArrayList<String> instruments;

	@SerializedName("types")
	private transient ArrayList<String> types;

	@SerializedName("instrutor")
	private transient ArrayList<String> teachers;

	@SerializedName("genero")
	private transient GenreApiV2Entity genre;

	@SerializedName("id_youtube")
	private String idYouTube;
	@SerializedName("nome")
	private String name;
	@SerializedName("url")
	private String url;
	@SerializedName("musica")
	private SongApiV2Entity song;
	@SerializedName("img")
	private String image;
	@SerializedName("duracao")
	private int duration;
	@SerializedName("acessos")
	private int hits;
	@SerializedName("cc")
	private boolean closedCaptionAvailable;


	public VideoLessonApiV2Entity() {
	}

	public int getDuration() {
		return duration;
	}

	public GenreApiV2Entity getGenre() {
		return genre;
	}

	public int getHits() {
		return hits;
	}

	public String getIdYouTube() {
		return idYouTube;
	}

	public String getImage() {
		return image;
	}

	public ArrayList<String> getInstruments() {
		return instruments;
	}

	public String getName() {
		return name;
	}

	public SongApiV2Entity getSong() {
		return song;
	}

	public ArrayList<String> getTeachers() {
		return teachers;
	}

	public ArrayList<String> getTypes() {
		return types;
	}

	public String getUrl() {
		return url;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setGenre(GenreApiV2Entity genre) {
		this.genre = genre;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public void setIdYouTube(String idYouTube) {
		this.idYouTube = idYouTube;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInstruments(ArrayList<String> instruments) {
		this.instruments = instruments;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSong(SongApiV2Entity song) {
		this.song = song;
	}

	public void setTeachers(ArrayList<String> teachers) {
		this.teachers = teachers;
	}

	public void setTypes(ArrayList<String> types) {
		this.types = types;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isClosedCaptionAvailable() {
		return closedCaptionAvailable;
	}

	public void setClosedCaptionAvailable(boolean closedCaptionAvailable) {
		this.closedCaptionAvailable = closedCaptionAvailable;
	}

	/**************
	 * PARCEL
	 **************/

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(idYouTube);
		dest.writeString(name);
		dest.writeString(url);
		dest.writeParcelable(song, flags);
		dest.writeString(image);
		// genre is written before the numbers and lists, and the constructor reads it back at the
		// same point with GenreApiV2Entity's class loader.
		dest.writeParcelable(genre, flags);
		dest.writeInt(duration);
		dest.writeInt(hits);
		// writeStringList accepts null lists, so instruments, types or teachers that were never
		// set can still be parcelled.
		dest.writeStringList(instruments);
		dest.writeStringList(types);
		dest.writeStringList(teachers);
		dest.writeInt(closedCaptionAvailable ? 1 : 0);
	}

	public static final transient Parcelable.Creator<VideoLessonApiV2Entity> CREATOR = new Parcelable.Creator<VideoLessonApiV2Entity>() {
		@Override
		public VideoLessonApiV2Entity createFromParcel(Parcel source) {
			return new VideoLessonApiV2Entity(source);
		}

		@Override
		public VideoLessonApiV2Entity[] newArray(int size) {
			return new VideoLessonApiV2Entity[size];
		}
	};



	/**
	 * Builds a minimal lesson from only a song, a link and a video id; all other fields keep their
	 * defaults, with numbers at zero and references null.
	 */
	public VideoLessonApiV2Entity(SongApiV2Entity song, String url, String idYouTube) {
		this.song = song;
		this.url = url;
		this.idYouTube = idYouTube;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public VideoLessonApiV2Entity(Parcel in) {
		// The three lists are allocated before reading because readStringList fills an existing
		// list, so they are never null after unparcelling, even when null was written.
		instruments = new ArrayList<>();
		types = new ArrayList<>();
		teachers = new ArrayList<>();
		idYouTube = in.readString();
		name = in.readString();
		url = in.readString();
		song = in.readParcelable(SongApiV2Entity.class.getClassLoader());
		image = in.readString();
		genre = in.readParcelable(GenreApiV2Entity.class.getClassLoader());
		duration = in.readInt();
		hits = in.readInt();
		in.readStringList(instruments);
		in.readStringList(types);
		in.readStringList(teachers);
		// Only 1 counts as true, matching the 1 or 0 written for the caption flag.
		closedCaptionAvailable = in.readInt() == 1;
	}
}

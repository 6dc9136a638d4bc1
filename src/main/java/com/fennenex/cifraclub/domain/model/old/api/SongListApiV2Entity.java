/*
 * Models a user song list with its songs, its list type and the song count reported by the server,
 * and can be passed between Android components as a Parcelable. The constructors and
 * addSong/addSongs fill the list locally. getFormattedName resolves a display name: it translates
 * the special list types through Android string resources and caches each lookup in a field.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ListType;
import unnamed.SongListStrings;

public class SongListApiV2Entity implements Parcelable {
	private Long id;
	private String name;
	/**
	 * Defaults to the common list type, so a list built without a type acts as a plain named list
	 * in getFormattedName.
	 */
	private Integer listType = ListType.COMMON.getIdLocal();
	// esses textos são préformatados (traduzindo) para não ficar sendo criados toda hora
	private String mostRecentName = null;
	private String favoritName = null;
	private String canPlayName = null;
	private String cantPlayName = null;

	private Integer order;
	private Long idCifraClub;
	private Integer numOfSongs;// indica o campo retornado pela api (número de musicas que deve ter no servidor) e não o numero armazenado localmente
	private ArrayList<CifraApiV2Entity> cifras;

	public SongListApiV2Entity() {
	}

	@Override
	public String toString() {
		return "SongListApiV2Entity{" +
				"id=" + id +
				", name='" + name + '\'' +
				", listType=" + listType +
				", mostRecentName='" + mostRecentName + '\'' +
				", favoritName='" + favoritName + '\'' +
				", canPlayName='" + canPlayName + '\'' +
				", cantPlayName='" + cantPlayName + '\'' +
				", order=" + order +
				", idCifraClub=" + idCifraClub +
				", numOfSongs=" + numOfSongs +
				", cifras=" + cifras +
				'}';
	}

	public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras) {
		this.id = id;
		this.name = name;
		this.cifras = cifras;
	}

	public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras, int listType) {
		this.id = id;
		this.name = name;
		this.cifras = cifras;
		this.listType = listType;
	}

	public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras, int listType, Long idCifraClub) {
		this.id = id;
		this.name = name;
		this.cifras = cifras;
		this.listType = listType;
		this.idCifraClub = idCifraClub;
	}

	// método auxiliar para preencher a lista localmente
	public void addSong(CifraApiV2Entity song) {
		// Creates the list on first use, so a song can be added to an entity that had no list.
		if (this.cifras == null) {
			this.cifras = new ArrayList<>();
		}
		this.cifras.add(song);
	}

	// método auxiliar para preencher a lista localmente
	public void addSongs(ArrayList<CifraApiV2Entity> newSongs) {
		// When no list exists yet, the given list itself is adopted rather than copied, so later
		// additions here also change the caller's list.
		if (this.cifras != null) {
			this.cifras.addAll(newSongs);
		} else {
			setCifras(newSongs);
		}
	}

	public ArrayList<CifraApiV2Entity> getCifras() {
		if (cifras != null) {
			return cifras;
		}
		// A fresh empty list is returned but not stored, so adding to it does not change this
		// entity; use addSong for that.
		return new ArrayList<>();
	}

	/**
	 * Special list types get a translated name that is loaded once from resources and kept in a
	 * field; any other type returns the stored name, which may be null.
	 */
	public String getFormattedName(Resources resources) {
		if (isMostRecentList()) {
			if (mostRecentName == null) {
				if (resources != null) {
					mostRecentName = resources.getString(SongListStrings.MOST_RECENT_NAME_RES);
				} else {
					// Without resources, a single space is returned and nothing is cached, so a
					// later call that has resources still loads the real name.
					return " ";
				}
			}
			return mostRecentName;
		} else if (isFavoritList()) {
			if (favoritName == null) {
				if (resources != null) {
					favoritName = resources.getString(SongListStrings.FAVORITE_NAME_RES);
				} else {
					return " ";
				}
			}
			return favoritName;
		} else if (listType == ListType.CAN_PLAY.getIdLocal()) {
			if (canPlayName == null) {
				if (resources != null) {
					canPlayName = resources.getString(SongListStrings.CAN_PLAY_NAME_RES);
				} else {
					return " ";
				}
			}
			return canPlayName;
		} else if (listType == ListType.CANT_PLAY.getIdLocal()) {
			if (cantPlayName == null) {
				if (resources != null) {
					cantPlayName = resources.getString(SongListStrings.CANT_PLAY_NAME_RES);
				} else {
					return " ";
				}
			}
			return cantPlayName;
		} else {
			return name;
		}
	}

	public Long getId() {
		return id;
	}

	public Long getIdCifraClub() {
		return idCifraClub;
	}

	public int getListType() {
		return listType;
	}

	public String getName() {
		return name;
	}

	public Integer getNumOfSongs() {
		return numOfSongs;
	}

	public Integer getOrder() {
		return order;
	}

	public boolean isAllCifrasLoaded() {
		if (numOfSongs != null && cifras != null) {
			// True only when the local count matches the server count: with numOfSongs 10 and 7
			// songs loaded this returns false, and if either value is null the result is false.
			return cifras.size() == numOfSongs;
		}
		return false;
	}

	public boolean isCommonList() {
		return listType == ListType.COMMON.getIdLocal();
	}

	public boolean isDidOrWillPlayList() {
		// Groups the two played-status types, can play and can't play, which getFormattedName also
		// translates.
		return listType == ListType.CAN_PLAY.getIdLocal() || listType == ListType.CANT_PLAY.getIdLocal();
	}

	public boolean isFavoritList() {
		return listType == ListType.FAVORITE.getIdLocal();
	}

	public boolean isMostRecentList() {
		return listType == ListType.MOST_RECENT.getIdLocal();
	}

	public void setCifras(ArrayList<CifraApiV2Entity> cifras) {
		this.cifras = cifras;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdCifraClub(Long idCifraClub) {
		this.idCifraClub = idCifraClub;
	}

	public void setListType(int idLocal) {
		this.listType = idLocal;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumOfSongs(Integer numOfSongs) {
		this.numOfSongs = numOfSongs;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	/*************
	 * PARCELER
	 ************/
	public static final Creator<SongListApiV2Entity> CREATOR = new Creator<SongListApiV2Entity>() {
		@Override
		public SongListApiV2Entity createFromParcel(Parcel source) {
			return new SongListApiV2Entity(source);
		}

		@Override
		public SongListApiV2Entity[] newArray(int size) {
			return new SongListApiV2Entity[size];
		}
	};

	public SongListApiV2Entity(Parcel in) {
		// Allocated before reading because readTypedList fills an existing list, so cifras is
		// never null after unparcelling.
		cifras = new ArrayList<>();
		// Reads must follow writeToParcel's order: id, name, listType, numOfSongs, songs, then
		// idCifraClub.
		id = (Long) in.readValue(Integer.class.getClassLoader());
		name = in.readString();
		listType = (Integer) in.readValue(Integer.class.getClassLoader());
		numOfSongs = (Integer) in.readValue(Integer.class.getClassLoader());
		in.readTypedList(cifras, CifraApiV2Entity.CREATOR);
		idCifraClub = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeString(name);
		dest.writeValue(listType);
		dest.writeValue(numOfSongs);
		dest.writeTypedList(cifras);
		dest.writeValue(idCifraClub);
	}
}

/*
 * Holds one song entry of a songbook list as Gson maps it from JSON: its ids, type, name, artist,
 * API and song URLs, and optional tone, tuning and capo. Instances are built empty for Gson or
 * through two constructors, which differ only in taking tone, capo and tuning. The rest is plain
 * getters and setters, with getUrl and setUrl as second names for apiUrl.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.SongbookModel;

import com.google.gson.annotations.SerializedName;

public class SongAPIV3 {

    @SerializedName("id")       public String id;
    @SerializedName("cifraId")  public String cifraId;
    @SerializedName("songId")   public String songId;
    @SerializedName("type")     public String type;
    @SerializedName("name")     public String name;
    @SerializedName("artist")   public ArtistAPIV3 artist;
    @SerializedName("apiUrl")   public String apiUrl;
    @SerializedName("songUrl")  public String songUrl;
    @SerializedName("tone")     public String tone;
    @SerializedName("tuning")   public String tuning;
    /**
     * Primitive int, so it stays 0 when the JSON has no capo or when the eight-argument
     * constructor is used.
     */
    @SerializedName("capo")     public int capo;

    public SongAPIV3() { }

    /**
     * Stores url in apiUrl; tone and tuning stay null and capo stays 0.
     */
    public SongAPIV3(String id, String cifra_id, String song_id, String type, String name, ArtistAPIV3 artist, String url, String songUrl) {
        this.id = id;
        this.cifraId = cifra_id;
        this.songId = song_id;
        this.type = type;
        this.name = name;
        this.artist = artist;
        this.apiUrl = url;
        this.songUrl = songUrl;
    }

    /**
     * The arguments come in the order tone, capo, tuning, which differs from the field order tone,
     * tuning, capo, so check positions when calling.
     */
    public SongAPIV3(String id, String cifra_id, String song_id, String type, String name, ArtistAPIV3 artist, String url, String songUrl, String tone, int capo, String tuning) {
        this.id = id;
        this.cifraId = cifra_id;
        this.songId = song_id;
        this.type = type;
        this.name = name;
        this.artist = artist;
        this.apiUrl = url;
        this.songUrl = songUrl;
        this.tone = tone;
        this.tuning = tuning;
        this.capo = capo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public ArtistAPIV3 getArtist() {
        return artist;
    }

    public int getCapo() {
        return capo;
    }

    public String getCifraId() {
        return cifraId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public String getTone() {
        return tone;
    }

    public String getTuning() {
        return tuning;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns apiUrl, the same value as getApiUrl.
     */
    public String getUrl() {
        return apiUrl;
    }

    public void setApiUrl(String url) {
        this.apiUrl = url;
    }


    public void setArtist(ArtistAPIV3 artist) {
        this.artist = artist;
    }

    public void setCapo(int capo) {
        this.capo = capo;
    }


    public void setCifraId(String cifra_id) {
        this.cifraId = cifra_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSongId(String song_id) {
        this.songId = song_id;
    }


    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes apiUrl, exactly as setApiUrl does.
     */
    public void setUrl(String url) {
        this.apiUrl = url;
    }

    @Override
    public String toString() {
        // The url label prints apiUrl.
        return "SongAPIV3{" +
                "id='" + id + '\'' +
                ", cifraId='" + cifraId + '\'' +
                ", songId='" + songId + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", artist=" + artist +
                ", url='" + apiUrl + '\'' +
                ", tone='" + tone + '\'' +
                ", tuning=" + tuning +
                ", capo='" + capo + '\'' +
                ", songUrl='" + songUrl + '\'' +
                '}';
    }

}

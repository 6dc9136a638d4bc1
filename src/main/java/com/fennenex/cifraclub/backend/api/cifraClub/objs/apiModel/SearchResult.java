/*
 * Models one search hit, artist or song, filled by Gson or built from names and URLs or from a
 * CifraApiV2Entity. tipo 1 or 2 drives getType, and the argument's kind picks the equality rule.
 * getSongAndArtistKey joins url and dns into a key, and checked holds a selection state. Unlike
 * SearchItemApiV2Entity, artists here are equal on dns alone, whatever their urls.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import unnamed.SongAndArtistKeyProvider;

public class SearchResult implements SongAndArtistKeyProvider
{
    public enum Type { ARTIST, SONG }

    @SerializedName("txt")
    public String txt;
    @SerializedName("art")
    public String art;
    @SerializedName("img")
    public String img;
    @SerializedName("url")
    public String url;
    @SerializedName("id_artist")
    public int idArtist;
    @SerializedName("id_song")
    public int idSong;
    @SerializedName("dns")
    public String dns;
    @SerializedName("tipo")
    public int tipo;

    // Other variables
    public Type type;
    /**
     * transient keeps Gson from reading or writing the attached cifra. It is set only by the
     * CifraApiV2Entity constructor or setCifra.
     */
    public transient CifraApiV2Entity cifra;
    public boolean checked = false;

    /**
     * Artist form: url and art remain null, so the key becomes "null###" plus the artist url and
     * toString starts with "null".
     */
    public SearchResult(String artistName, String artistUrl)
    {
        this.txt = artistName;
        this.dns = artistUrl;

        this.tipo = 1;
    }

    public SearchResult(String songName, String artistName, String songUrl, String artistUrl)
    {
        this.txt = songName;
        this.art = artistName;
        this.url = songUrl;
        this.dns = artistUrl;

        this.tipo = 2;
    }

    /**
     * Requires the cifra to have a song with an artist, since idArtist is read through
     * getSong().getArtist(). The ids are converted into the int fields.
     */
    public SearchResult(CifraApiV2Entity cifra)
    {
        this.txt = cifra.getSongName();
        this.art = cifra.getArtistName();
        this.url = cifra.getSongUrl();
        this.dns = cifra.getArtistUrl();

        this.idSong = Integer.valueOf(cifra.getId());
        this.idArtist = Integer.valueOf(cifra.getSong().getArtist().getId());

        this.tipo = 2;
        this.cifra = cifra;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) obj;
            // The argument's type chooses the comparison. ARTIST compares dns only, and SONG
            // compares url and dns together.
            if (searchResult.getType() == null)
                return false;
            switch(searchResult.getType()) {
                case ARTIST:
                    // Example: an artist argument with dns "a" equals any item whose dns is "a",
                    // song or artist, regardless of either url.
                    return Objects.equals(this.getDns(), searchResult.getDns());
                case SONG:
                    return Objects.equals(this.getUrl(), searchResult.getUrl()) && Objects.equals(this.getDns(), searchResult.getDns());
                default:
                    return false;
            }
        }

        return false;
    }

    @Override
    public String getSongAndArtistKey()
    {
        // A null part prints as "null": url "s" with dns "d" gives "s###d", and an artist built
        // from names gives "null###d".
        return String.format("%s###%s", this.getUrl(), this.getDns());
    }

    public String getArt() {
        return art;
    }

    public CifraApiV2Entity getCifra() {
        return cifra;
    }

    public String getDns() {
        return dns;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public int getIdSong() {
        return idSong;
    }

    public String getImg() {
        return img;
    }

    public String getTxt() {
        return txt;
    }

    /**
     * Derived from tipo on every call; setType does not affect it. Values other than 1 or 2 give
     * null, which makes equals return false.
     */
    public Type getType()
    {
        if (this.tipo == 1)
            return Type.ARTIST;
        if (this.tipo == 2)
            return Type.SONG;
        else
            return null;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCifra(CifraApiV2Entity cifra) {
        this.cifra = cifra;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints art, then txt; artist items built from names show "null" as the first part.
        return String.format("%s - %s", this.art, this.txt);
    }

    public void toggleCheck()
    {
        this.checked = !this.checked;
    }
}

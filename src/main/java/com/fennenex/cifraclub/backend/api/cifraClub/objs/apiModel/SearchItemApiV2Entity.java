/*
 * Models one search hit, either an artist or a song, as Gson fills it from the txt, art, url, dns
 * and tipo keys, or as built from names and URLs or from a loaded CifraApiV2Entity. The numeric
 * tipo drives everything that depends on the kind: getType maps it to the enum, and equals uses
 * the argument's kind to decide which of url and dns must match. getSongAndArtistKey joins url and
 * dns into one string key. The checked flag holds a selection state that callers set or toggle.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import unnamed.SongAndArtistKeyProvider;

public class SearchItemApiV2Entity implements SongAndArtistKeyProvider {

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
     * Marked transient, so Gson neither reads nor writes the attached cifra. Only the
     * CifraApiV2Entity constructor and setCifra fill it.
     */
    public transient CifraApiV2Entity cifra;
    public boolean checked = false;

    /**
     * Artist form: url and art stay null. getSongAndArtistKey therefore yields "null###" followed
     * by the artist url, and equals against an artist argument falls back to comparing dns.
     */
    public SearchItemApiV2Entity(String artistName, String artistUrl)
    {
        this.txt = artistName;
        this.dns = artistUrl;

        this.tipo = 1;
    }

    public SearchItemApiV2Entity(String songName, String artistName, String songUrl, String artistUrl)
    {
        this.txt = songName;
        this.art = artistName;
        this.url = songUrl;
        this.dns = artistUrl;

        this.tipo = 2;
    }

    /**
     * The cifra's song and that song's artist must both be present, because idArtist is read
     * through getSong().getArtist(). Both ids are converted into the int fields.
     */
    public SearchItemApiV2Entity(CifraApiV2Entity cifra)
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
        if (obj instanceof SearchItemApiV2Entity) {
            SearchItemApiV2Entity searchItem = (SearchItemApiV2Entity) obj;
            // The argument's type picks the rule. Artists match on url, or on dns when neither has a
            // url; songs must match on both url and dns.
            if (searchItem.getType() == null)
                return false;
            switch(searchItem.getType()) {
                case ARTIST:
                    // Example: two items with url null match when both dns are "a" and differ when
                    // the dns are "a" and "b". When both urls are "x", dns is never checked.
                    return Objects.equals(this.getUrl(), searchItem.getUrl()) && (this.getUrl() != null || Objects.equals(this.getDns(), searchItem.getDns()));
                case SONG:
                    return Objects.equals(this.getUrl(), searchItem.getUrl()) && Objects.equals(this.getDns(), searchItem.getDns());
                default:
                    return false;
            }
        }

        return false;
    }

    @Override
    public String getSongAndArtistKey()
    {
        // String.format prints a null part as "null". A song with url "s" and dns "d" gives
        // "s###d", and an artist from the two-argument constructor gives "null###d".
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
     * Reads tipo rather than the type field, so setType does not change what this returns. Any
     * tipo other than 1 or 2 gives null, and equals then returns false for such an argument.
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
        // Artist items from the two-argument constructor have art null, so they print as "null -
        // name".
        return String.format("%s - %s", this.art, this.txt);
    }

    /**
     * Flips the same checked state that setChecked writes and isChecked reads.
     */
    public void toggleCheck()
    {
        this.checked = !this.checked;
    }
}

/*
 * Model for one search hit, either an artist or a song, with the kind taken from the numeric tipo
 * field: 1 for artist, 2 for song. The constructors build hits from a Cifra, from an artist name
 * and url, or from full song details, and each sets tipo to match. equals and hashCode both use
 * url and dns, so hits with the same pair match in sets and maps. The checked flag is plain
 * selection state that toggleCheck flips.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import unnamed.SongAndArtistKeyProvider;

public class SearchResult implements SongAndArtistKeyProvider {
    public enum Type { ARTIST, SONG }

    @SerializedName("dns")
    private String dns;
    @SerializedName("art")
    private String art;
    @SerializedName("url")
    private String url;
    @SerializedName("img")
    private String img;
    @SerializedName("txt")
    private String txt;
    // 1 = artist, 2 = song
    @SerializedName("tipo")
    private int tipo;

    /**
     * Not transient, so Gson includes it whenever it serializes this object.
     */
    private boolean checked = false;
    /**
     * Transient, so Gson skips it. It is set only by the Cifra constructor or by setCifra.
     */
    private transient Cifra cifra;

    private Type type;

    /**
     * Copies names and urls from the Cifra. The artist values may be null and the song values may
     * be empty strings when the Cifra has no song or artist.
     */
    public SearchResult(Cifra cifra) {
        this.txt = cifra.getSongName();
        this.art = cifra.getArtistName();
        this.url = cifra.getSongUrl();
        this.dns = cifra.getArtistUrl();
        this.tipo = 2;
        this.cifra = cifra;
    }

    /**
     * Artist hit: txt holds the name and dns the artist url, while art and url stay null.
     */
    public SearchResult(String txt, String dns) {
        this.txt = txt;
        this.dns = dns;
        this.tipo = 1;
    }

    public SearchResult(String txt, String art, String url, String dns) {
        this.txt = txt;
        this.art = art;
        this.url = url;
        this.dns = dns;
        this.tipo = 2;
    }

    // GETTERS AND SETTERS
    public Type getType() {
        // Derived from tipo: 1 gives ARTIST, 2 gives SONG, and any other value gives null.
        return tipo == 1 ? Type.ARTIST : tipo == 2 ? Type.SONG : null;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getDns() {
        return dns;
    }

    public String getArt() {
        return art;
    }

    public String getUrl() {
        return url;
    }

    public String getTxt() {
        return txt;
    }

    public String getImg() {
        return img;
    }

    public Cifra getCifra() {
        return cifra;
    }

    public void setCifra(Cifra cifra) {
        this.cifra = cifra;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    // END GETTERS AND SETTERS

    public void toggleCheck() {
        this.checked = !this.checked;
    }

    @Override
    public String toString() {
        return String.format("%s - %s (tipo %d)", art, txt, tipo);
    }

    /**
     * Only the other object's type is checked. If it is null the objects are unequal. Otherwise
     * both branches compare url and dns, so an artist hit and a song hit with the same pair are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchResult)) {
            return false;
        }

        SearchResult sr = (SearchResult) o;
        boolean eq = false;
        if (sr.getType() == null) {
            return false;
        }

        switch (sr.getType()) {
            case ARTIST: eq = Objects.equals(this.getUrl(), sr.getUrl()) && Objects.equals(this.getDns(), sr.getDns());
                         break;

            case SONG: eq = Objects.equals(this.getUrl(), sr.getUrl()) && Objects.equals(this.getDns(), sr.getDns());
        }

        return eq;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal hits share a hash code.
        return Objects.hash(url, dns);
    }

    @Override
    public String getSongAndArtistKey() {
        // Song url, then artist url: url "y" and dns "x" give "y###x". A null part is printed as
        // "null".
        return String.format("%s###%s", this.getUrl(), this.getDns());
    }
}

/*
 * Gson model for an artist's song listing: the artist name, a "tops" song list, a "geral" song
 * list and a map of instrument URLs, each exposed read-only through a getter.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ArtistSongsResult {
    @SerializedName("artista")
    private String artistName;

    @SerializedName("tops")
    private ArrayList<ArtistSongResult> tops;

    @SerializedName("geral")
    private ArrayList<ArtistSongResult> alphabetic;

    /**
     * Keys and values are plain strings exactly as they appear in the JSON object. The field stays
     * null when the key is absent.
     */
    @SerializedName("url_instrumentos")
    private HashMap<String, String> urlInstruments;

    // GETTERS AND SETTERS
    public String getArtistName() {
        return artistName;
    }

    public ArrayList<ArtistSongResult> getTops() {
        return tops;
    }

    public ArrayList<ArtistSongResult> getAlphabetic() {
        return alphabetic;
    }

    public HashMap<String, String> getUrlInstruments() {
        return urlInstruments;
    }

    // END GETTERS AND SETTERS

}

/*
 * Gson model for home screen data, holding a list of top songs and a list of top artists.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeResult {
    @SerializedName("musicas")
    private ArrayList<Song> topSongs;

    @SerializedName("artistas")
    private ArrayList<Artist> topArtists;

    public ArrayList<Song> getTopSongs() {
        return topSongs;
    }

    public ArrayList<Artist> getTopArtists() {
        return topArtists;
    }
}

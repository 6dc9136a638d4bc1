/*
 * Gson model for a page of search results: the total match count from "numFound" and the hits from
 * "docs".
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResultsList {
    @SerializedName("numFound")
    private int numFound;

    @SerializedName("docs")
    private ArrayList<SearchResult> results;

    public int getNumFound() {
        return numFound;
    }

    public ArrayList<SearchResult> getResults() {
        return results;
    }
}

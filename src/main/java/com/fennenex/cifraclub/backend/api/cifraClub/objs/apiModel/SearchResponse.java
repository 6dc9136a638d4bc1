/*
 * Holds a search reply as Gson reads it: the response list of hits plus a highlighting map of
 * lyric snippets keyed by string. getHighlights turns those snippets into display text.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collection;

public class SearchResponse {

    @SerializedName("response")
    public SearchResultsList response;

    @SerializedName("highlighting")
    public LinkedTreeMap<String, Mus> highlighting;

    public SearchResultsList getResponse() {
        return response;
    }

    /**
     * Takes the first lyric line from each of at most the first three highlight entries, in map
     * iteration order, one per line. Expects highlighting to be non-null.
     */
    public String getHighlights() {

        StringBuilder hilights = new StringBuilder();
        int count = 0;

        Collection<Mus> musCollection = highlighting.values();
        java.util.Iterator<Mus> iterator = musCollection.iterator();

        while (iterator.hasNext())
        {
            // count rises before next(), so the fourth pass breaks. An entry with null or empty
            // lyrics still uses up one of the three slots.
            if (++count > 3)
                break;

            Mus currentMus = iterator.next();

            if (currentMus.letras != null && currentMus.letras.size() > 0)
            {
                hilights.append(currentMus.letras.get(0) + "\n");
            }
        }

        return hilights.toString();
    }

    public static class Mus
    {
        @SerializedName("letra")
        public ArrayList<String> letras;
    }
}

/*
 * Holds a parsed search reply, made of the result body and a map of highlight snippets for each
 * result; getHighlightText builds a short preview text from that map.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import unnamed.SearchResultApiV2Entity;

public class SearchResponseApiV2Entity {

    @SerializedName("response")
    private SearchResultApiV2Entity response;
    @SerializedName("highlighting")
    private LinkedTreeMap<String, Highlight> highlighting;

    /**
     * Retorna os highlighting dos resultados (até 3 primeiros) concatenados em uma string
     */
    public String getHighlightText() {
        StringBuilder buffer = new StringBuilder();
        int counter = 0;
        // LinkedTreeMap keeps insertion order, so the first three entries are used in the order
        // they were parsed; highlighting must already be set, or this loop throws.
        for (Highlight highlight : highlighting.values()) {
            // The counter counts entries, not lines: with five entries where the second has no
            // lyrics, only the first and third add a line, and each line ends with a newline.
            counter++;
            if (counter > 3) {
                break;
            }
            if (highlight.lyrics != null && highlight.lyrics.size() > 0) {
                buffer.append(highlight.lyrics.get(0));
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    public SearchResultApiV2Entity getResponse() {
        return response;
    }

    public static class Highlight {
        @SerializedName("letra")
        ArrayList<String> lyrics;
    }
}

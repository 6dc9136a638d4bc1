/*
 * Gson model for one song in an artist's song list, mapping the JSON keys to the song's id, name,
 * url, per-instrument version counts and hit count. hasFilterType decides whether the song fits a
 * filter by testing the count that goes with it. getFirstValidInstrument picks an instrument value
 * from the same counts in a fixed priority order. Both methods read only fields filled by
 * deserialization or the setters, so they can be called in any order.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import unnamed.InstrumentType;
import unnamed.FilterType;

public class ArtistSongResult {
    @SerializedName("id")
    private String id;

    @SerializedName("nome")
    private String name;

    @SerializedName("url")
    private String url;

    /**
     * Number of guitar versions. Both methods below read this, and the CAVACO filter uses it as
     * well.
     */
    @SerializedName("cifra")
    private int guitarVersions;

    @SerializedName("baixo")
    private int bassVersions;

    @SerializedName("gaita")
    private int harmonicaVersions;

    @SerializedName("bateria")
    private int drumVersions;

    @SerializedName("guitarpro")
    private int guitarProVersions;

    @SerializedName("partitura")
    private int scoreVersions;

    /**
     * Hit count for the song. Neither method below uses it.
     */
    @SerializedName("acessos")
    private int hits;

    @SerializedName("video-aulas")
    private int videoLessonVersions;

    // GETTERS AND SETTERS
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGuitarVersions() {
        return guitarVersions;
    }

    public void setGuitarVersions(int guitarVersions) {
        this.guitarVersions = guitarVersions;
    }

    public int getBassVersions() {
        return bassVersions;
    }

    public void setBassVersions(int bassVersions) {
        this.bassVersions = bassVersions;
    }

    public int getHarmonicaVersions() {
        return harmonicaVersions;
    }

    public void setHarmonicaVersions(int harmonicaVersions) {
        this.harmonicaVersions = harmonicaVersions;
    }

    public int getDrumVersions() {
        return drumVersions;
    }

    public void setDrumVersions(int drumVersions) {
        this.drumVersions = drumVersions;
    }

    public int getGuitarProVersions() {
        return guitarProVersions;
    }

    public void setGuitarProVersions(int guitarProVersions) {
        this.guitarProVersions = guitarProVersions;
    }

    public int getScoreVersions() {
        return scoreVersions;
    }

    public void setScoreVersions(int scoreVersions) {
        this.scoreVersions = scoreVersions;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getVideoLessonVersions() {
        return videoLessonVersions;
    }

    public void setVideoLessonVersions(int videoLessonVersions) {
        this.videoLessonVersions = videoLessonVersions;
    }

    // END GETTERS AND SETTERS
    public boolean hasFilterType(FilterType type) {
        // Each case compares a single version count against zero. A filter value with no case
        // falls to default and yields false.
        switch (type) {
            case ALL:
                // Counts are summed and compared with >= 0, so a song with all four counts at zero
                // still passes (0 + 0 + 0 + 0 >= 0). Video-lesson, guitar-pro and score counts are
                // not part of the sum.
                return (guitarVersions + bassVersions + drumVersions + harmonicaVersions) >= 0;
            case GUITAR:
                return guitarVersions > 0;
            // CAVACO is answered from the guitar count, so a song with guitarVersions = 2 and no
            // other counts passes both GUITAR and CAVACO.
            case CAVACO:
                return guitarVersions > 0;
            case BASS:
                return bassVersions > 0;
            case DRUM:
                return drumVersions > 0;
            case HARMONICA:
                return harmonicaVersions > 0;
            case VIDEOLESSON:
                return videoLessonVersions > 0;
            default:
                return false;
        }
    }

    /**
     * Checks guitar, then bass, then drums, then harmonica, and returns the first with a positive
     * count. With bassVersions = 1 and drumVersions = 3 the result is the bass value. When every
     * count is zero the result falls back to the guitar value, so it is never null from this code.
     */
    public String getFirstValidInstrument() {
        if (guitarVersions > 0) {
            return InstrumentType.VIOLAO_GUITARRA.value();
        } else if (bassVersions > 0) {
            return InstrumentType.BAIXO.value();
        } else if (drumVersions > 0) {
            return InstrumentType.BATERIA.value();
        } else if (harmonicaVersions > 0) {
            return InstrumentType.GAITA.value();
        }

        return InstrumentType.VIOLAO_GUITARRA.value();
    }
}

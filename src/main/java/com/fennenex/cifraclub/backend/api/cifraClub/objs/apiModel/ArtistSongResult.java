/*
 * Gson data model for one song in an artist's song list, mapped from JSON keys that differ from
 * the field names. Besides getters and setters it holds one counter per instrument or format.
 * getFirstValidInstrument turns those counters into an instrument code.
 */
package com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel;

import com.google.gson.annotations.SerializedName;

import unnamed.FilterType;
import unnamed.InstrumentType;

public class ArtistSongResult {

    /**
     * Gson fills each field from the JSON key in its SerializedName, not from the Java field name,
     * so renaming a field is safe but changing the annotation string breaks parsing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("nome")
    private String name;

    /**
     * Primitive int counters stay 0 when their key is missing from the JSON, so a missing key
     * reads the same as a zero count.
     */
    @SerializedName("acessos")
    private int hits;

    @SerializedName("cifra")
    private int guitarVersions;

    @SerializedName("baixo")
    private int bassVersions;

    @SerializedName("gaita")
    private int harmonicaVersions;

    @SerializedName("guitarpro")
    private int guitarProVersions;

    @SerializedName("bateria")
    private int drumVersions;

    @SerializedName("partitura")
    private int scoreVersions;

    @SerializedName("video-aulas")
    private int videoLessonVersions;

    public int getBassVersions() {
        return bassVersions;
    }

    public int getDrumVersions() {
        return drumVersions;
    }

    /**
     * Try to know belonging instrument by searching valid versions starting at guitar
     */
    public String getFirstValidInstrument() {
        // Checks the counters in a fixed order: guitar, bass, drums, then harmonica; the first
        // positive one wins. For example, guitar 0, bass 2 and drums 5 returns the bass code, even
        // though drums has more versions.
        if ( guitarVersions > 0 ) {
            return InstrumentType.VIOLAO_GUITARRA.value();
        }

        if ( bassVersions > 0 ) {
            return InstrumentType.BAIXO.value();
        }

        if ( drumVersions > 0 ) {
            return InstrumentType.BATERIA.value();
        }

        if ( harmonicaVersions > 0 ) {
            return InstrumentType.GAITA.value();
        }

        // Reached when all four checked counters are zero or negative, which includes songs that
        // only have guitar-pro, score or video-lesson versions, so the guitar code is also the
        // default.
        return InstrumentType.VIOLAO_GUITARRA.value();
    }

    public int getGuitarProVersions() {
        return guitarProVersions;
    }

    public int getGuitarVersions() {
        return guitarVersions;
    }

    public int getHarmonicaVersions() {
        return harmonicaVersions;
    }

    public int getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScoreVersions() {
        return scoreVersions;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoLessonVersions() {
        return videoLessonVersions;
    }

    public boolean hasFilterType( final FilterType filterType ) {
        return false;
    }

    /**
     * The setters just overwrite fields and do no range checks, so negative counts are stored as
     * given.
     */
    public void setBassVersions( final int bassVersions ) {
        this.bassVersions = bassVersions;
    }

    public void setDrumVersions( final int drumVersions ) {
        this.drumVersions = drumVersions;
    }

    public void setGuitarProVersions( final int guitarProVersions ) {
        this.guitarProVersions = guitarProVersions;
    }

    public void setGuitarVersions( final int guitarVersions ) {
        this.guitarVersions = guitarVersions;
    }

    public void setHarmonicaVersions( final int harmonicaVersions ) {
        this.harmonicaVersions = harmonicaVersions;
    }

    public void setHits( final int hits ) {
        this.hits = hits;
    }

    public void setId( final String id ) {
        this.id = id;
    }

    public void setName( final String name ) {
        this.name = name;
    }

    public void setScoreVersions( final int scoreVersions ) {
        this.scoreVersions = scoreVersions;
    }

    public void setUrl( final String url ) {
        this.url = url;
    }

    public void setVideoLessonVersions( final int videoLessonVersions ) {
        this.videoLessonVersions = videoLessonVersions;
    }
}

package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a video-lesson filter; the filter marks the selected one active.
 */
public class VideoLessonFilterOption {
    @SerializedName("id")
    private String id;

    @SerializedName("nome")
    private String name;

    private boolean active;

    public VideoLessonFilterOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

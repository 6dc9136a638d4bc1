/*
 * Top-level video-lessons response: Gson maps the "video-aulas" array onto lesson entities and
 * "filtros" onto VideoLessonFilter objects, and either list stays null when its key is absent.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoLessonsResult {

    @SerializedName("video-aulas")
    public ArrayList<VideoLessonApiV2Entity> videoLessons;

    @SerializedName("filtros")
    public ArrayList<VideoLessonFilter> filters;

    public VideoLessonsResult() {

    }

    public ArrayList<VideoLessonFilter> getFilters() {
        return filters;
    }

    public ArrayList<VideoLessonApiV2Entity> getVideoLessons() {
        return videoLessons;
    }

}

/*
 * Gson holder for one response: the video lessons under "video-aulas" and their filters under
 * "filtros", each left null when its key is absent.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoLessonsResult {

    @SerializedName("video-aulas")
    private ArrayList<VideoLesson> videoLessons;

    @SerializedName("filtros")
    private ArrayList<VideoLessonFilter> filters;

    public ArrayList<VideoLesson> getVideoLessons() {
        return videoLessons;
    }

    public ArrayList<VideoLessonFilter> getFilters() {
        return filters;
    }
}

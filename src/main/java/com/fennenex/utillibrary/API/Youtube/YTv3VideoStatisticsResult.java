/*
 * Maps a video details response from JSON: the id as a plain string, plus snippet, statistics and
 * contentDetails objects. Getters fall back to "" or 0 when a part is missing, except getVideoId,
 * which returns the raw field. The duration is parsed from an ISO 8601 string the first time it is
 * requested and then cached in calculatedDuration.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YTv3VideoStatisticsResult extends YTSearchResult {

    /**
     * Each of the hour, minute and seconds parts is optional. "PT" on its own matches with every
     * group null and yields 0.
     */
    private static final String ISO_8601_PATTERN = "PT(\\d+H)?(\\d+M)?(\\d+S)?";

    @SerializedName("id")
    private String videoId;
    @SerializedName("snippet")
    private SnippetContainer snippetContainer;
    @SerializedName("statistics")
    private StatisticsContainer statisticsContainer;
    @SerializedName("contentDetails")
    private ContentDetailsContainer contentDetailsContainer;

    /**
     * -1 means not parsed yet, so a real duration of 0 can still be cached.
     */
    private int calculatedDuration = -1;

    @Override
    public String getThumb() {
        if (snippetContainer != null
                && snippetContainer.thumbsContainer != null
                && snippetContainer.thumbsContainer.defaultContainer != null
                && snippetContainer.thumbsContainer.defaultContainer.thumbUrl != null) {
            return snippetContainer.thumbsContainer.defaultContainer.thumbUrl;
        }

        return "";
    }

    @Override
    public String getTitle() {
        if (snippetContainer != null && snippetContainer.title != null) {
            return snippetContainer.title;
        }
        return "";
    }

    @Override
    public String getChannelTitle() {
        if (snippetContainer != null && snippetContainer.channelTitle != null) {
            return snippetContainer.channelTitle;
        }
        return "";
    }

    @Override
    public int getDuration() {
        // Cached result of a previous parse
        if (calculatedDuration != -1) {
            return calculatedDuration;
        }

        // Default value
        int duration = 0;

        if (contentDetailsContainer != null) {
            Pattern p = Pattern.compile(ISO_8601_PATTERN);
            Matcher m = p.matcher(contentDetailsContainer.duration);
            // find() searches within the string and does not need a full match. For "PT1H2M3S" the
            // groups are "1H", "2M" and "3S", giving 3600 + 120 + 3 = 3723 seconds.
            if (m.find()) {
                int hours =0, minutes =0, seconds =0;
                // Each group is identified by its suffix letter rather than its position, and a
                // group that did not participate is null and skipped.
                for (int i = 1; i <= m.groupCount(); i++)
                    if (m.group(i) != null){
                        if (m.group(i).contains("H")){
                            hours = Integer.valueOf(m.group(i).replace("H",""));
                        } else if (m.group(i).contains("M")){
                            minutes = Integer.valueOf(m.group(i).replace("M",""));
                        } else if (m.group(i).contains("S")){
                            seconds = Integer.valueOf(m.group(i).replace("S", ""));
                        }
                    }
                duration = hours*3600 + minutes*60 + seconds;
                // Only a successful match is cached. With no match the field stays -1, so later
                // calls parse again and return 0 again.
                calculatedDuration = duration;
            }
        }

        return duration;
    }

    @Override
    public long getViewCount() {
        if (statisticsContainer != null) {
            return statisticsContainer.viewCount;
        }

        return 0;
    }

    @Override
    public String getVideoId() {
        // Returned as is from the "id" key, so it may be null, unlike the other getters.
        return videoId;
    }

    public static class SnippetContainer implements ProGuardSafe {

        @SerializedName("title")
        private String title;
        @SerializedName("channelTitle")
        private String channelTitle;
        @SerializedName("thumbnails")
        private ThumbnailsContainer thumbsContainer;

        private SnippetContainer() {
        }
    }

    public static class ContentDetailsContainer implements ProGuardSafe {

        @SerializedName("duration")
        private String duration;

        private ContentDetailsContainer() {
        }
    }

    public static class StatisticsContainer implements ProGuardSafe {

        /**
         * A primitive, so it stays 0 when the key is absent.
         */
        @SerializedName("viewCount")
        private long viewCount;

        private StatisticsContainer() {
        }
    }

    public static class ThumbnailsContainer implements ProGuardSafe {

        @SerializedName("default")
        private ThumbnailContainer defaultContainer;
        @SerializedName("medium")
        private ThumbnailContainer mqContainer;
        @SerializedName("high")
        private ThumbnailContainer hqContainer;

        private ThumbnailsContainer() {
        }
    }

    public static class ThumbnailContainer implements ProGuardSafe {

        @SerializedName("url")
        private String thumbUrl;

        private ThumbnailContainer() {
        }
    }
}

/*
 * Maps one search result from JSON, with its values nested in id, snippet and thumbnail objects
 * that follow the response layout. Each getter walks its nested chain and falls back to "" or 0
 * when any link is null, so a partly missing JSON object never throws. The setters build whatever
 * part of the chain is missing before writing, so an instance can also be filled by hand. A
 * separately attached statistics object supplies the duration and view count, and serves as a
 * second source for the channel title.
 */
package com.fennenex.utillibrary.API.Youtube;

import com.google.gson.annotations.SerializedName;
import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

public class YTv3SearchResult extends YTSearchResult {

    @SerializedName("id")
    private IdContainer idContainer;
    @SerializedName("snippet")
    private SnippetContainer snippetContainer;
    private YTv3VideoStatisticsResult statistics;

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
    public String getThumbHQWide() {
        if (snippetContainer != null
                && snippetContainer.thumbsContainer != null
                && snippetContainer.thumbsContainer.mqContainer != null
                && snippetContainer.thumbsContainer.mqContainer.thumbUrl != null) {
            return snippetContainer.thumbsContainer.mqContainer.thumbUrl;
        }
        return "";
    }

    @Override
    public String getTitle() {
        if (snippetContainer != null
                && snippetContainer.title != null) {
            return snippetContainer.title;
        }
        return "";
    }

    @Override
    public String getVideoId() {
        if (idContainer != null
                && idContainer.videoId != null) {
            return idContainer.videoId;
        }
        return "";
    }

    @Override
    public String getChannelTitle() {
        String channelTitle = null;

        if (snippetContainer != null
                && snippetContainer.channelTitle != null) {
            channelTitle = snippetContainer.channelTitle;
        }

        if (channelTitle == null
                && statistics != null
                && statistics.getChannelTitle() != null) {
            channelTitle = statistics.getChannelTitle();
        }

        return channelTitle;
    }

    @Override
    public int getDuration() {
        if (statistics != null) {
            return statistics.getDuration();
        }
        return 0;
    }

    @Override
    public long getViewCount() {
        if (statistics != null) {
            return statistics.getViewCount();
        }

        return 0;
    }

    /**
     * The private constructors leave creation to Gson's reflection and to the outer class's
     * setters, which can call them because they are nested.
     */
    public static class IdContainer implements ProGuardSafe {

        @SerializedName("videoId")
        private String videoId;

        private IdContainer() {
        }
    }

    public static class SnippetContainer implements ProGuardSafe {

        @SerializedName("title")
        private String title;
        @SerializedName("thumbnails")
        private ThumbnailsContainer thumbsContainer;
        @SerializedName("channelTitle")
        private String channelTitle;

        private SnippetContainer() {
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

    /**
     * Creates the snippet only if it is absent, so thumbnails and channel title already in it are
     * kept.
     */
    public void setTitle(String title) {
        if (snippetContainer == null) {
            snippetContainer = new SnippetContainer();
        }
        snippetContainer.title = title;
    }

    /**
     * Fills only the "default" slot, so getThumb sees the new URL while getThumbHQWide still reads
     * the medium slot, which stays "" unless it came from JSON.
     */
    public void setThumb(String thumb) {
        if (snippetContainer == null) {
            snippetContainer = new SnippetContainer();
        }
        if (snippetContainer.thumbsContainer == null) {
            snippetContainer.thumbsContainer = new ThumbnailsContainer();
        }

        if (snippetContainer.thumbsContainer.defaultContainer == null) {
            snippetContainer.thumbsContainer.defaultContainer = new ThumbnailContainer();
        }

        snippetContainer.thumbsContainer.defaultContainer.thumbUrl = thumb;
    }

    public void setVideoId(String videoId) {
        if (idContainer == null) {
            idContainer = new IdContainer();
        }
        idContainer.videoId = videoId;
    }


    /**
     * Replacing or clearing this changes getDuration, getViewCount and the channel title fallback
     * at once.
     */
    public void setStatistics(YTv3VideoStatisticsResult statistics) {
        this.statistics = statistics;
    }

    public YTv3VideoStatisticsResult getStatistics() {
        return statistics;
    }
}

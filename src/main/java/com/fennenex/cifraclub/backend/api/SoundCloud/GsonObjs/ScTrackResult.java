/*
 * Maps one SoundCloud track JSON object, through the Gson field names, onto the PlayableTrack
 * interface. Playback reads getFullPath, which is the stream URL with the configured client_id
 * added as a query parameter. The two-argument constructor builds a track that carries only a
 * title and a user name.
 */
package com.fennenex.cifraclub.Backend.API.SoundCloud.GsonObjs;

import com.google.gson.annotations.SerializedName;

import unnamed.PlayableTrack;
import unnamed.SoundCloudConfig;

public class ScTrackResult implements PlayableTrack {
    public static class UserContainer {

        @SerializedName("username")
        public String username;

        private UserContainer() {}
    }

    @SerializedName("artwork_url")
    public String artworkUrl;

    @SerializedName("duration")
    public int duration;

    @SerializedName("id")
    public String id;

    @SerializedName("permalink_url")
    public String permalinkUrl;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("streamable")
    public boolean streamable;

    @SerializedName("title")
    public String title;

    @SerializedName("user")
    public UserContainer userContainer;

    public ScTrackResult(String title, String userName) {
        this.title = title;
        this.userContainer = new UserContainer();
        this.userContainer.username = userName;
    }

    public String getArtworkUrl() {
        return this.artworkUrl;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public String getFullPath() {
        return getStreamUrl();
    }

    public String getId() {
        return this.id;
    }

    public String getPermalinkUrl() {
        return this.permalinkUrl;
    }

    public String getStreamUrl() {
        // The key is added on each call to the raw stream_url. If stream_url is absent, string
        // concatenation makes the result begin with "null".
        return this.streamUrl + "?client_id=" + SoundCloudConfig.clientId;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Requires the user object; the two-argument constructor creates it, but a JSON result without
     * "user" leaves it null.
     */
    public String getUserName(){
        return this.userContainer.username;
    }

    public boolean isStreamable() {
        return this.streamable;
    }

    public boolean isEqualTo(PlayableTrack other) {
        return false;
    }
}

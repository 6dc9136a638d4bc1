/*
 * Holds one songbook list as Gson maps it from JSON: its id, name, owner user id, public flag,
 * type, timestamp and SongAPIV3 entries. The full constructor sets timestamp to 0, while the
 * no-argument form leaves every field null. The songAPIV3s list is stored and returned as given,
 * so callers share that list and must allow for null.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.SongbookModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongListAPIV3 {

    public @SerializedName("id")       Long id;
    public @SerializedName("name")     String name;
    public @SerializedName("userId")   String userId;
    /**
     * Boxed Boolean that is null when the JSON has no "public" key, so check for null before
     * unboxing it.
     */
    public @SerializedName("public")   Boolean publicAccess;
    public @SerializedName("songs")    ArrayList<SongAPIV3> songAPIV3s;
    public @SerializedName("type")     String type;
    /**
     * Boxed Long that is null after Gson parses JSON without the key, and 0 after the full
     * constructor.
     */
    public @SerializedName("timestamp") Long timestamp;

    public SongListAPIV3() { }

    public SongListAPIV3(Long id, String name, String user_id, Boolean public_access, ArrayList<SongAPIV3> songAPIV3s, String type) {
        this.id = id;
        this.name = name;
        this.userId = user_id;
        this.publicAccess = public_access;
        this.songAPIV3s = songAPIV3s;
        this.type = type;
        // Timestamp is not an argument, so it starts at 0 until setTimestamp or JSON sets it.
        this.timestamp = 0L;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getPublicAccess() {
        return publicAccess;
    }

    /**
     * Returns the stored list itself, which may be null; changes made to it show in this object.
     */
    public ArrayList<SongAPIV3> getSongAPIV3s() {
        return songAPIV3s;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicAccess(Boolean publicAccess) {
        this.publicAccess = publicAccess;
    }

    public void setSongAPIV3s(ArrayList<SongAPIV3> songAPIV3s) {
        this.songAPIV3s = songAPIV3s;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    @Override
    public String toString() {
        return "SongListAPIV3{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", userId='" + userId + '\'' +
                ", publicAccess=" + publicAccess +
                "', songAPIV3s=" + songAPIV3s +
                "', type=" + type +
                "', timeStamp=" + timestamp +
                '}';
    }
}

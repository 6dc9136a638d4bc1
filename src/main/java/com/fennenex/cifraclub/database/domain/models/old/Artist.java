package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An artist as the local database keeps it (table `artist`), the parent of the saved songs.
 */
public class Artist implements Parcelable {
    @SerializedName(value = "id", alternate = {"_id"})
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("img")
    private String image;
    @SerializedName("img_color")
    private Integer imageColor;

    public Artist() {}

    public Long getId() { return id; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getImage() { return image; }
    public Integer getImageColor() { return imageColor; }

    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setUrl(String url) { this.url = url; }
    public void setImage(String image) { this.image = image; }
    public void setImageColor(Integer imageColor) { this.imageColor = imageColor; }

    protected Artist(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        url = in.readString();
        image = in.readString();
        imageColor = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeValue(imageColor);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) { return new Artist(in); }

        @Override
        public Artist[] newArray(int size) { return new Artist[size]; }
    };
}

/*
 * Gson data model for device details. Each field carries @SerializedName, which fixes its JSON
 * key, and @Expose, which keeps it included when Gson serializes only exposed fields. Values are
 * set once through the constructor, and boxed types let any field stay null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("battery_saver_enabled")
    @Expose
    private Boolean batterySaverEnabled;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("time_zone")
    @Expose
    private String timeZone;
    @SerializedName("volume_level")
    @Expose
    private Double volumeLevel;
    @SerializedName("ifa")
    @Expose
    private String ifa;
    /**
     * amazon and android share the AdIdentity type and differ only in their JSON keys.
     */
    @SerializedName("amazon")
    @Expose
    private AdIdentity amazon;
    @SerializedName("android")
    @Expose
    private AdIdentity android;
    @SerializedName("extension")
    @Expose
    private ExtensionInfo extension;

    public DeviceInfo(Boolean batterySaverEnabled, String language, String timeZone, Double volumeLevel, String ifa, AdIdentity amazon, AdIdentity android, ExtensionInfo extension) {
        this.batterySaverEnabled = batterySaverEnabled;
        this.language = language;
        this.timeZone = timeZone;
        this.volumeLevel = volumeLevel;
        this.ifa = ifa;
        this.amazon = amazon;
        this.android = android;
        this.extension = extension;
    }
}

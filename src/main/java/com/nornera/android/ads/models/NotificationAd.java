package com.nornera.android.ads.models;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.AdParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to represent a plain notification creative.
 */

@ApiAccess
public class NotificationAd extends BaseAd {

  public static final long serialVersionUID = 5383736211745408229L;

  public String description;

  public String html;

  public String htmlUrl;

  public String iconUrl;

  public String imageUrl;

  public boolean soundEnabled;

  public String title;

  public boolean vibrationEnabled;

  public NotificationAd(JSONObject jsonObject) throws AdParseException {
    // This content type must stay equal to the value returned by getAdContentType.
    super(jsonObject, "notification");
  }

  /**
   * Returns ad description.
   *
   * @return Description
   */

  public String getDescription() {
    return description;
  }

  /**
   * Returns ad html content.
   *
   * @return Html data
   */

  public String getHtml() {
    return html;
  }

  /**
   * Returns the url for html content.
   *
   * @return Html url
   */

  public String getHtmlUrl() {
    return htmlUrl;
  }

  /**
   * Returns the url for the Ad's icon.
   *
   * @return Icon address
   */

  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * Returns the url for the image.
   *
   * @return Image address
   */

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Returns ad title.
   *
   * @return Title
   */

  public String getTitle() {
    return title;
  }

  /**
   * Returns whether ad notification sound is enabled.
   *
   * @return Notification sound enabled flag
   */

  public boolean isSoundEnabled() {
    return soundEnabled;
  }

  /**
   * Returns whether ad notification vibration is enabled.
   *
   * @return Notification vibration enabled flag
   */

  public boolean isVibrationEnabled() {
    return vibrationEnabled;
  }

  @Override public void parseFromJSON(JSONObject jsonObject) throws AdParseException {

    super.parseFromJSON(jsonObject);

    // The null fallback leaves absent fields null rather than empty, so the icon fallback below
    // can test for null.
    title = jsonObject.optString("title", null);
    description = jsonObject.optString("description", null);
    htmlUrl = jsonObject.optString("html_url", null);

    try {
      // html is set only when "markup" is present. Otherwise, or when reading it throws, html
      // keeps its previous value.
      if (jsonObject.has("markup")) {
        html = jsonObject.getString("markup");
      }
    } catch (JSONException e) {
      // No action required
    }

    // Sound and vibration default to on when their keys are absent.
    soundEnabled = jsonObject.optBoolean("sound_enabled", true);
    vibrationEnabled = jsonObject.optBoolean("vibration_enabled", true);
    iconUrl = jsonObject.optString("icon_url", null);
    imageUrl = jsonObject.optString("image_url", null);

    // Without an icon, the image is used as the icon
    if (iconUrl == null) {
      iconUrl = imageUrl;
      // After this step, imageUrl is non-null only when icon_url was present. An ad with only
      // image_url ends up with iconUrl set and imageUrl null.
      imageUrl = null;
    }
  }

  @Override public JSONObject parseToJSON() {

    JSONObject jsonObject = super.parseToJSON();

    // Any exception keeps the keys written so far, and the object is still returned.
    try {
      // putOpt skips null values, so null fields produce no key.
      jsonObject.putOpt("title", title);
      jsonObject.putOpt("description", description);

      jsonObject.putOpt("icon_url", iconUrl);
      jsonObject.putOpt("image_url", imageUrl);

      jsonObject.putOpt("html_url", htmlUrl);

      // html is written only when the superclass output already has a "markup" key.
      if (jsonObject.has("markup")) {
        jsonObject.put("markup", html);
      }

      // Both flags are always written, since a boolean is never null.
      jsonObject.putOpt("sound_enabled", soundEnabled);
      jsonObject.putOpt("vibration_enabled", vibrationEnabled);
    } catch (Exception e) {
    }

    return jsonObject;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getAdContentType() {
    return "notification";
  }

  @Override
  public boolean isVideo() {
    return false;
  }
}

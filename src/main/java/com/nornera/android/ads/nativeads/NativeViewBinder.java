/*
 * Validates and holds the views of a native ad layout: a container, the title, highlight,
 * description, call-to-action and expiration text views, and the icon and content image views.
 * Views reach the Builder either one by one through its setters or, when a NativeAdViewMapper is
 * set, by id lookup inside the container when build() runs. build() then checks the collected
 * views and hands the Builder to the NativeViewBinder constructor, which copies each reference
 * once. After that the binder only exposes those references through its getters.
 */
package com.nornera.android.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornera.android.ads.private_.ViewValidator;
import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.DevLogger;

@ApiAccess
public class NativeViewBinder {

  public TextView mCallToAction;
  public View mContainer;
  public TextView mDescription;
  public TextView mExpirationText;
  public TextView mHighlight;
  public ImageView mIcon;
  public ImageView mImage;
  public TextView mTitle;

  /**
   * Copies the Builder's views as they stand and does no checking, so calling it directly instead
   * of through build() can yield a binder with a null container or title.
   */
  public NativeViewBinder(Builder builder) {

    mContainer = builder.container;
    mTitle = builder.title;
    mHighlight = builder.highlight;
    mDescription = builder.description;
    mCallToAction = builder.callToAction;
    mExpirationText = builder.expirationText;
    mImage = builder.image;
    mIcon = builder.icon;
  }

  public TextView getCallToAction() {
    return mCallToAction;
  }

  public View getContainer() {
    return mContainer;
  }

  public TextView getDescription() {
    return mDescription;
  }

  public TextView getExpirationText() {
    return mExpirationText;
  }

  public TextView getHighlightText() {
    return mHighlight;
  }

  public ImageView getIcon() {
    return mIcon;
  }

  public ImageView getImage() {
    return mImage;
  }

  public TextView getTitle() {
    return mTitle;
  }

  @ApiAccess
  public static class Builder {

    public TextView callToAction;
    public View container;
    public TextView description;
    public TextView expirationText;
    public TextView highlight;
    public ImageView icon;
    public ImageView image;
    public TextView title;
    public NativeAdViewMapper viewMapper;

    /**
     * The mapper lookup happens here rather than in setMapper, so setMapper and setContainer may
     * be called in either order, but both must be set before build().
     */
    public NativeViewBinder build() {

      if (viewMapper != null) {

        // Overwrites every view given through the individual setters, including replacing them
        // with whatever findViewById returns for ids the container does not hold.
        extractViewsFromMapper();
      }

      if (!isValid()) {

        throw new IllegalArgumentException(
            "The container view can't be null and it is necessary to set at least the title "
                + "label and either the icon or content image."
                + " Also, every subview must be a descendent of the container view.");
      }

      return new NativeViewBinder(this);
    }

    /**
     * Returns false, after logging why, when the container or title is null or when any of the
     * ViewValidator.isSubview checks against the container fails; the title is passed with the
     * flag false and each of the six other views with true.
     */
    public boolean isValid() {

      if (container == null) {

        DevLogger.e("The container View cannot be null");
        return false;
      }

      if (title == null) {

        DevLogger.e("The title TextView cannot be null");
        return false;
      }

      // Only logged, the binder is still considered valid
      if (image == null && icon == null) {

        DevLogger.e("It is necessary to set either the icon or content image");
      }

      // The && chain stops at the first failing check, so the views after it are not checked.
      return ViewValidator.isSubview(container, title, false)
          && ViewValidator.isSubview(container, highlight, true)
          && ViewValidator.isSubview(container, description, true)
          && ViewValidator.isSubview(container, callToAction, true)
          && ViewValidator.isSubview(container, expirationText, true)
          && ViewValidator.isSubview(container, image, true)
          && ViewValidator.isSubview(container, icon, true);
    }

    public Builder setCallToAction(TextView callToAction) {

      this.callToAction = callToAction;

      return this;
    }

    public Builder setContainer(View container) {

      this.container = container;

      return this;
    }

    public Builder setDescription(TextView description) {

      this.description = description;

      return this;
    }

    public Builder setExpirationText(TextView expirationText) {

      this.expirationText = expirationText;

      return this;
    }

    public Builder setHighlight(TextView highlight) {

      this.highlight = highlight;

      return this;
    }

    public Builder setIcon(ImageView icon) {

      this.icon = icon;

      return this;
    }

    public Builder setImage(ImageView image) {

      this.image = image;

      return this;
    }

    public Builder setMapper(NativeAdViewMapper viewMapper) {
      this.viewMapper = viewMapper;

      return this;
    }

    public Builder setTitle(TextView title) {

      this.title = title;

      return this;
    }

    private void extractViewsFromMapper() {

      // Without a container nothing is looked up, and isValid then rejects the builder because
      // container is null.
      if (container != null) {

        // Each cast throws ClassCastException if the mapped id names a view of another type, for
        // example a plain View under the title id.
        title = (TextView) container.findViewById(viewMapper.getTitleId());

        description = (TextView) container.findViewById(viewMapper.getDescriptionId());

        highlight = (TextView) container.findViewById(viewMapper.getHighlightId());

        callToAction = (TextView) container.findViewById(viewMapper.getCallToActionId());

        expirationText = (TextView) container.findViewById(viewMapper.getExpirationTextId());

        image = (ImageView) container.findViewById(viewMapper.getImageId());

        icon = (ImageView) container.findViewById(viewMapper.getIconId());
      }
    }
  }
}

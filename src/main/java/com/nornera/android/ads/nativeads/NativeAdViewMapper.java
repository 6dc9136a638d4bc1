package com.nornera.android.ads.nativeads;

import androidx.annotation.IdRes;

import com.nornera.android.core.annotations.ApiAccess;

/**
 * An immutable set of view ids. NativeViewBinder.Builder looks these ids up inside its container
 * view.
 */
@ApiAccess
public class NativeAdViewMapper {

  @IdRes
  public final int mTitleId;

  @IdRes
  public final int mDescriptionId;

  @IdRes
  public final int mHighlightId;

  @IdRes
  public final int mCallToActionId;

  @IdRes
  public final int mExpirationTextId;

  @IdRes
  public final int mImageId;

  @IdRes
  public final int mIconId;

  /**
   * The ids are copied once, so later changes to the builder do not affect this mapper.
   */
  public NativeAdViewMapper(Builder builder) {
    mTitleId = builder.titleId;
    mDescriptionId = builder.descriptionId;
    mHighlightId = builder.highlightId;
    mCallToActionId = builder.callToActionId;
    mExpirationTextId = builder.expirationTextId;
    mImageId = builder.imageId;
    mIconId = builder.iconId;
  }

  public int getCallToActionId() {
    return mCallToActionId;
  }

  public int getDescriptionId() {
    return mDescriptionId;
  }

  public int getExpirationTextId() {
    return mExpirationTextId;
  }

  public int getHighlightId() {
    return mHighlightId;
  }

  public int getIconId() {
    return mIconId;
  }

  public int getImageId() {
    return mImageId;
  }

  public int getTitleId() {
    return mTitleId;
  }

  @ApiAccess
  public static class Builder {

    /**
     * -1 is View.NO_ID and marks an id that was never set. findViewById returns null for it, so an
     * unset id leaves that view null in the binder.
     */
    @IdRes
    public int titleId = -1;

    @IdRes
    public int descriptionId = -1;

    @IdRes
    public int highlightId = -1;

    @IdRes
    public int callToActionId = -1;

    @IdRes
    public int expirationTextId = -1;

    @IdRes
    public int imageId = -1;

    @IdRes
    public int iconId = -1;

    /**
     * No checks are made here. Missing title or image ids only fail later, in
     * NativeViewBinder.Builder.build.
     */
    public NativeAdViewMapper build() {

      return new NativeAdViewMapper(this);
    }

    /**
     * Sets the view id of the call to action button in your native view.
     *
     * @param callToActionId the view id of the call to action button in your native ad
     * @return The builder instance.
     */
    public Builder setCallToActionId(int callToActionId) {

      // Each setter returns the same builder so calls can be chained.
      this.callToActionId = callToActionId;

      return this;
    }

    /**
     * Sets the view id of the description in your native view.
     *
     * @param descriptionId the view id of the description in your native view.
     * @return The builder instance.
     */
    public Builder setDescriptionId(int descriptionId) {

      this.descriptionId = descriptionId;

      return this;
    }

    /**
     * Sets the view id of the expiration text in your native view.
     *
     * @param expirationTextId the view id of the expiration text in your native ad
     * @return The builder instance.
     */
    public Builder setExpirationTextId(int expirationTextId) {

      this.expirationTextId = expirationTextId;

      return this;
    }

    /**
     * Sets the view id of the highlight text in your native view.
     *
     * @param highlightId the view id of the highlight in your native ad
     * @return The builder instance.
     */
    public Builder setHighlightId(int highlightId) {

      this.highlightId = highlightId;

      return this;
    }

    /**
     * Sets the view id of the icon image view in your native view.
     *
     * @param iconId the view id of the icon image view in your native ad
     * @return The builder instance.
     */
    public Builder setIconId(int iconId) {

      this.iconId = iconId;

      return this;
    }

    /**
     * Sets the view id of the content image view in your native view.
     *
     * @param imageId the view id of the content image view in your native ad
     * @return The builder instance.
     */
    public Builder setImageId(int imageId) {

      this.imageId = imageId;

      return this;
    }

    /**
     * Sets the view id of the title text in your native view.
     *
     * @param titleId the view id of the title text in your native ad
     * @return The builder instance.
     */
    public Builder setTitleId(int titleId) {

      this.titleId = titleId;

      return this;
    }
  }
}

/*
 * Holds typed references to the views of one layout with a ConstraintLayout root, found once by
 * bind. bind casts the root, then looks up seven children by id in a fixed order. At the first one
 * that is missing it leaves a labelled block and throws NullPointerException naming that id's
 * resource; otherwise it builds the binding. The root is stored twice, as rootView and as
 * layoutContainer.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ContribSongBinding implements ViewBinding {

  /**
   * Same object as layoutContainer; both come from the view passed to bind.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout layoutContainer;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatImageView coverImage;

  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatTextView countText;

  @NonNull public final ConstraintLayout footerLayout;

  public ContribSongBinding(@NonNull
      ConstraintLayout rootView, @NonNull
      ConstraintLayout layoutContainer, @NonNull
      AppCompatTextView titleText, @NonNull
      AppCompatImageView coverImage, @NonNull
      ShapeableImageView avatarImage, @NonNull
      AppCompatTextView subtitleText, @NonNull
      ConstraintLayout contentLayout, @NonNull
      AppCompatTextView countText, @NonNull
      ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContribSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup when the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves the block with the id that failed; the
      // order of lookups decides which id is reported when several are missing.
      id = ViewIds.titleText;
      // The search runs below the root, so the root's own id is never matched here.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Every lookup succeeded, so none of the stored references is null.
      return new ContribSongBinding((ConstraintLayout) rootView, layoutContainer, titleText,
          coverImage, avatarImage, subtitleText, contentLayout, countText, footerLayout);
    }
    // Example: if titleText, coverImage, avatarImage, subtitleText and contentLayout are found but
    // countText is not, id still holds ViewIds.countText, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A FrameLayout that holds one centered ImageView and can be moved into a given frame as a small
 * square badge pinned to a corner. The constructor builds the image child once. showIcon takes the
 * overlay out of any earlier parent, adds it to the new frame, calls into the given object with
 * iconView and the overlay, then sizes and places it. detach empties it and removes it from its
 * parent.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vungle.warren.utility.ViewUtility;

public class AdIconOverlayView extends FrameLayout {

  public ImageView iconView;

  public AdIconOverlayView(@NonNull Context context) {
    super(context);
    initialize(context);
  }

  /**
   * Removes the image child as well as taking the overlay itself out of its parent.
   */
  public void detach() {
    removeAllViews();
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  public final void initialize(@NonNull Context context) {
    iconView = new ImageView(context);
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    iconView.setLayoutParams(layoutParams);
    addView(iconView);
  }

  public void showIcon(@NonNull com.vungle.warren.i ad, @NonNull FrameLayout parentView, int position) {
    // A view can have only one parent, and addView throws IllegalStateException when it already
    // has one, so the overlay is removed first.
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }

    parentView.addView(this);
    ad.l(ad.s(), iconView);
    ad.v(this, 2);
    int size = ViewUtility.a(getContext(), 20);
    LayoutParams layoutParams = new LayoutParams(size, size);
    // Position 0 gives top-start, 2 bottom-start and 3 bottom-end; 1 and any other value fall
    // through to top-end.
    switch (position) {
      case 0:
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        break;
      case 2:
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        break;
      case 3:
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        break;
      default:
        layoutParams.gravity = Gravity.TOP | Gravity.END;
    }
    setLayoutParams(layoutParams);
    // Asks the frame to lay out again so the new size and corner take effect.
    parentView.requestLayout();
  }
}

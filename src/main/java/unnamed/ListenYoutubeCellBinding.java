/*
 * View binding for one row layout rooted at a LinearLayout. It holds typed references to six
 * required children: a RelativeLayout, an EllipsizingTextView, an ImageView, a CardView, an
 * AppCompatTextView and a MyTextView. inflate builds the layout and hands it to bind, which
 * resolves every child by id. bind returns a binding only when none is missing; otherwise it
 * throws with the name of the absent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.customViews.EllipsizingTextView;
import com.fennenex.cifraclub.customViews.MyTextView;

public final class ListenYoutubeCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellClickableArea;

  @NonNull
  public final EllipsizingTextView videoName;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final CardView videoThumbContainer;

  @NonNull
  public final AppCompatTextView videoThumbTimer;

  @NonNull
  public final MyTextView videoViews;

  public ListenYoutubeCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellClickableArea, @NonNull EllipsizingTextView videoName,
      @NonNull ImageView videoThumb, @NonNull CardView videoThumbContainer,
      @NonNull AppCompatTextView videoThumbTimer, @NonNull MyTextView videoViews) {
    this.rootView = rootView;
    this.cellClickableArea = cellClickableArea;
    this.videoName = videoName;
    this.videoThumb = videoThumb;
    this.videoThumbContainer = videoThumbContainer;
    this.videoThumbTimer = videoThumbTimer;
    this.videoViews = videoViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenYoutubeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it still gets parent's layout
    // params, and it is added by hand only when attachToParent is set; a null parent with
    // attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.listen_youtube_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenYoutubeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one error path. id is updated before each
    // search, so after a break it holds the id that was not found. Lookups follow field order,
    // starting with cellClickableArea.
    missingId: {
      id = R.id.cellClickableArea;
      RelativeLayout cellClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (cellClickableArea == null) {
        break missingId;
      }

      id = R.id.videoName;
      EllipsizingTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.videoThumbContainer;
      CardView videoThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbContainer == null) {
        break missingId;
      }

      id = R.id.videoThumbTimer;
      AppCompatTextView videoThumbTimer = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbTimer == null) {
        break missingId;
      }

      id = R.id.videoViews;
      MyTextView videoViews = ViewBindings.findChildViewById(rootView, id);
      if (videoViews == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if bind gets a view of another type, this throws
      // ClassCastException rather than the missing-id error.
      return new ListenYoutubeCellBinding((LinearLayout) rootView, cellClickableArea, videoName,
          videoThumb, videoThumbContainer, videoThumbTimer, videoViews);
    }
    // The full resource name goes into the NullPointerException message, so it names the absent
    // child exactly, not just its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for one list row layout. It holds typed references to the root RelativeLayout and
 * six required children: two MyTextViews, three ImageViews and an EllipsizingTextView. inflate
 * creates the layout and passes it to bind, which looks up each child by id and builds the binding
 * only when all of them are found, so callers get either a complete binding or an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.customViews.EllipsizingTextView;
import com.fennenex.cifraclub.customViews.MyTextView;

public final class ListDetailCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyTextView artistName;

  @NonNull
  public final MyTextView cifraData;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView dragButton;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final EllipsizingTextView songName;

  public ListDetailCellBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView artistName,
      @NonNull MyTextView cifraData, @NonNull ImageView deleteButton,
      @NonNull ImageView dragButton, @NonNull ImageView optionsButton,
      @NonNull EllipsizingTextView songName) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.cifraData = cifraData;
    this.deleteButton = deleteButton;
    this.dragButton = dragButton;
    this.optionsButton = optionsButton;
    this.songName = songName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the new view itself is returned; passing parent still
    // lets inflate build layout params from it. The view is then added by hand, so a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.list_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDetailCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of the block leaves id holding the
    // first child that was not found; the children are checked in this fixed order.
    missingId: {
      id = R.id.artistName;
      MyTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.cifraData;
      MyTextView cifraData = ViewBindings.findChildViewById(rootView, id);
      if (cifraData == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.drag_button;
      ImageView dragButton = ViewBindings.findChildViewById(rootView, id);
      if (dragButton == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.songName;
      EllipsizingTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; a root of another type throws
      // ClassCastException instead of reaching the missing-id error.
      return new ListDetailCellBinding((RelativeLayout) rootView, artistName, cifraData,
          deleteButton, dragButton, optionsButton, songName);
    }
    // getResourceName returns the package:type/entry form, so a missing drag button is reported by
    // its full name ending in id/drag_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

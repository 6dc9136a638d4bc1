package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;

/** View binding of layout edit_box: the sheet editor's scrolling text field. */
public final class EditBoxBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText editText;

  public EditBoxBinding(@NonNull NestedScrollView rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.edit_box, null, false));
  }

  @NonNull
  public static EditBoxBinding bind(@NonNull View rootView) {
    return new EditBoxBinding((NestedScrollView) rootView, ViewBindings.findChildViewById(rootView, R.id.edit_text));
  }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView strongMessage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleView, @NonNull TextView message, @NonNull TextView strongMessage,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
    this.message = message;
    this.strongMessage = strongMessage;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    return new DialogConfirmBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.title_container),
        ViewBindings.findChildViewById(rootView, R.id.title_view),
        ViewBindings.findChildViewById(rootView, R.id.message),
        ViewBindings.findChildViewById(rootView, R.id.strong_message),
        ViewBindings.findChildViewById(rootView, R.id.cancel_button),
        ViewBindings.findChildViewById(rootView, R.id.confirm_button));
  }
}

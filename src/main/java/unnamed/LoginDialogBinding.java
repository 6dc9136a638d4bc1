package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;

/** View binding of layout/login_dialog: the login prompt's two buttons. */
public final class LoginDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;

    private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.login_dialog, null, false);
        return new LoginDialogBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.confirmButton),
                ViewBindings.findChildViewById(view, R.id.cancelButton));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

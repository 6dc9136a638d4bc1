/*
 * View binding for a LinearLayout holding two AppCompatButtons. inflate builds the layout detached
 * and optionally attaches it, then bind looks up both buttons by ID and throws
 * NullPointerException if either is missing. The binding keeps direct references to the root and
 * both buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;

    public ButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static ButtonsLayoutBinding bind(@NonNull View view) {
        // Lookups run in order. secondButton is searched only after firstButton is found, so a
        // layout missing both reports firstButton.
        int id = ViewIds.firstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ViewIds.secondButton;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                // The root passed to bind must itself be a LinearLayout. Any other root type
                // throws ClassCastException here, not the missing-view error.
                return new ButtonsLayoutBinding((LinearLayout) view, firstButton, secondButton);
            }
        }
        // id still holds the ID whose lookup failed, so the message names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and never attaches, so the returned root belongs to no view
        // group until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was handed to bind, not a copy.
        return this.rootView;
    }

    /**
     * Inflates without attaching so bind runs on the detached view, then adds it only when
     * attachToParent is true. viewGroup must be non-null in that case.
     */
    @NonNull
    public static ButtonsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.buttonsLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

/*
 * Helpers for API 21+ views: one sets a bounds outline, one builds an elevation StateListAnimator
 * in code, and one loads the animator named by the stateListAnimator attribute from XML attributes
 * or styles. None of them keeps state; each acts only on the view passed in.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ElevationCompat {

    /**
     * A single-entry array, so index 0 in the TypedArray read below is stateListAnimator.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {
            android.R.attr.stateListAnimator
    };

    public static void setBoundsOutline(@NonNull View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyElevation(@NonNull View view, float elevation) {
        int duration = view.getResources().getInteger(IntegerIds.elevationAnimationDuration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A negative id means the state must be absent. StateListAnimator uses the first state set
        // that matches, so order matters. An enabled view with requiredState and without
        // excludedState animates to 0. Any other enabled view animates to the given elevation.
        int[] enabledAndCheckedState = {
                android.R.attr.enabled,
                AttrIds.requiredState,
                -AttrIds.excludedState
        };

        stateListAnimator.addState(enabledAndCheckedState,
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(duration));
        int[] enabledState = {
                android.R.attr.enabled
        };

        stateListAnimator.addState(enabledState,
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        // An empty set matches every state, so it catches the rest, such as a disabled view, and
        // jumps to 0 with a zero duration.
        int[] defaultState = {};
        stateListAnimator.addState(defaultState,
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void loadStateListAnimator(@NonNull View view, AttributeSet attributes, int defStyleAttr, int defStyleRes){
        Context context = view.getContext();
        TypedArray a = ThemeAttributes.obtainStyledAttributes(context, attributes, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            // The hasValue check leaves any animator already on the view when the attribute is
            // absent.
            if (a.hasValue(0)) {
                int resId = a.getResourceId(0, 0);
                StateListAnimator stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context, resId);
                view.setStateListAnimator(stateListAnimator);
            }
        } finally {
            // The TypedArray is recycled even when inflating the animator throws.
            a.recycle();
        }
    }
}

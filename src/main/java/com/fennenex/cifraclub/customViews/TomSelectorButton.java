/*
 * Toggle button whose getText always returns its on-state label. A public flag marks it as a reset
 * button.
 */
package com.fennenex.cifraclub.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class TomSelectorButton extends ToggleButton {
    public boolean isResetButton;

    public TomSelectorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TomSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TomSelectorButton(Context context) {
        super(context);
    }

    // get this button's text considering On properties
    @Override
    public String getText() {
        // Ignores the checked state, so callers read the same text whether the button is on or
        // off.
        return getTextOn().toString();
    }

    // sets isResetButton
    public void setResetButton(boolean resetButton) {
        this.isResetButton = resetButton;
    }
}

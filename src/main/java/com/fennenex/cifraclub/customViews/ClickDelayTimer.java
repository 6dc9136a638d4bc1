/*
 * Countdown that does nothing on each tick and, when it finishes, makes the search view's center
 * text clickable again, ending the click lockout that onCenterClicked starts.
 */
package com.fennenex.cifraclub.customViews;

import android.os.CountDownTimer;

public class ClickDelayTimer extends CountDownTimer {

    public final ACRCloudSearchView view;

    public ClickDelayTimer( ACRCloudSearchView view, final long millisInFuture, final long countDownInterval ) {
        super( millisInFuture, countDownInterval );
        this.view = view;
    }

    /**
     * Runs once when the countdown ends; with 300 ms total and a 300 ms interval that comes right
     * after the lockout.
     */
    @Override
    public void onFinish() {
        ACRCloudSearchView.getCenterText( view ).setClickable( true );
    }

    @Override
    public void onTick( long millisUntilFinished ) {
        // do nothing
    }

}

/*
 * Passes events from the auto-scroll control panel to the scrolling list and the activity.
 * Toggling the panel starts or stops the list. A speed change restarts scrolling at the new speed
 * and stores it on the song, and it sets scrollSpeedChanged so that onPause saves the song.
 * Opening the panel shows its section, closing it pauses scrolling, and the panel's auto-hide
 * timeout hides it without stopping the scroll.
 */
package com.fennenex.cifraclub.Activities;

import android.annotation.TargetApi;

import com.fennenex.cifraclub.CustomViews.CifraAutoScrollControlsView;
import com.fennenex.cifraclub.CustomViews.AutoScrollingRecyclerView;

import unnamed.Analytics;
import unnamed.SongSectionManager;

final class SongActivity$22 implements CifraAutoScrollControlsView.AutoScrollControlsListener {
    final SongActivity activity;

    SongActivity$22(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(11)
    public final void onScrollingChanged() {
        // The panel's scrollEnabled flag decides the state, so the list always follows the panel.
        if(this.activity.autoScrollControls.scrollEnabled) {
            this.activity.autoScrollView.startScrolling();
        } else {
            this.activity.autoScrollView.stopScrolling();
        }

    }

    @Override
    public final void onSpeedChanged(int speed) {
        if(this.activity.autoScrollControls.scrollEnabled) {
            // Scrolling is stopped and then restarted here by hand. If view.scrolling is still
            // true after stopScrolling, the restart is skipped.
            this.activity.autoScrollView.stopScrolling();
            AutoScrollingRecyclerView view = this.activity.autoScrollView;

            if(!view.scrolling) {
                // The speed is set only when it differs from the current one. Analytics then
                // records the speed the list actually runs at.
                if(speed != view.speed) {
                    view.setSpeed(speed);
                }

                view.scrolling = true;
                Analytics.trackAutoScroll(view.context, view.speed);
                // Posting the scroll task to the view's handler starts the scroll loop on the
                // view's thread.
                view.handler.post(view.scrollTask);
            }
        } else {
            // While scrolling is off, only the speed is stored, so the next start uses it.
            this.activity.autoScrollView.setSpeed(speed);
        }

        // The speed is saved on the song only when it changed. For example, going from 3 to 5
        // writes 5 and sets scrollSpeedChanged; choosing 5 again changes nothing.
        if(this.activity.cifra != null) {
            if(speed != this.activity.cifra.getScrollSpeed()) {
                this.activity.cifra.setScrollSpeed(speed);
                this.activity.scrollSpeedChanged = true;
            }
        }

    }

    @Override
    public final void onOpen() {
        this.activity.sectionManager.show(SongSectionManager.SongSection.AUTOSCROLL, true);
    }

    @Override
    public final void onClose() {
        // Closing goes through pauseAutoScroll, which also disables the panel and hides its
        // section.
        this.activity.pauseAutoScroll();
    }

    @Override
    public final void onAutoHideTimeout() {
        // Hides the panel only. scrollEnabled is left as it is, so scrolling goes on and a tap on
        // the sheet can bring the controls back.
        this.activity.sectionManager.hide(SongSectionManager.SongSection.AUTOSCROLL, false, true);
    }
}

/*
 * Click listener for the floating footer with an empty body. Attaching it makes the footer view
 * clickable, but a click does nothing.
 */
package com.fennenex.cifraclub.Activities;

import android.view.View;

final class SongActivity$24 implements View.OnClickListener {
    final SongActivity activity;

    SongActivity$24(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
